/*
 * Binds a list of PaperData documents to rows that show a title and up to three actions: upload,
 * sign and view. Two item fields decide which buttons appear and how the upload button looks:
 * worker_paper (empty or not) and write_type ("Y" or anything else). Upload first gets photo-read
 * permission in a way that depends on the Android version, then opens UploadPickerActivity. Sign
 * opens SignWebviewActivity and view opens WebviewActivity. Every launch carries user_idx from the
 * constructor and the static UserData.comp_idx, plus the row's paper_no and paper_target.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class DocuAdapter extends RecyclerView.Adapter<DocuAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so item count and binding read the caller's list as it is at that moment;
     * after changing it the caller must call one of the adapter's notify methods.
     */
    ArrayList<PaperData> paperData;
    /**
     * Layout resource inflated for every row; it must contain the docu_title, upload_button,
     * sign_button and view_button ids that ViewHolder looks up.
     */
    private int itemLayout;
    /**
     * Passed unchanged as the user_idx extra to every activity this adapter starts.
     */
    private String user_idx;

    public DocuAdapter(Context context, ArrayList<PaperData> paperData, int itemLayout, String user_idx){
        this.context = context;
        this.paperData = paperData;
        this.itemLayout = itemLayout;
        this.user_idx = user_idx;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets correct layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listeners below capture this item. They are set again on every bind, so a
        // recycled holder always acts on the item it currently shows.
        PaperData item = paperData.get(position);

        holder.docu_title.setText(item.getPaper_title());

        // A non-empty worker_paper takes this branch. Both getWorker_paper and getWrite_type must
        // return non-null values, since equals is called on them.
        if(!item.getWorker_paper().equals("")){
            // With write_type "Y", upload and sign both get the gray background and fixed text
            // color, and sign is shown.
            if(item.getWrite_type().equals("Y")){
                holder.upload_button.setBackgroundResource(R.drawable.gray_background);
                holder.upload_button.setTextColor(Color.parseColor("#8E90A6"));
                holder.sign_button.setBackgroundResource(R.drawable.gray_background);
                holder.sign_button.setTextColor(Color.parseColor("#8E90A6"));
                holder.sign_button.setVisibility(View.VISIBLE);
            }else{
                holder.upload_button.setBackgroundResource(R.drawable.gray_background);
                holder.upload_button.setTextColor(Color.parseColor("#8E90A6"));
                holder.upload_button.setEnabled(false);
                holder.sign_button.setVisibility(View.GONE);
            }
            // View is shown whenever worker_paper is non-empty, whatever write_type is.
            holder.view_button.setVisibility(View.VISIBLE);
        }else{
            // Rows are recycled, so this branch restores the enabled state and the original
            // background and text colors that the ViewHolder captured at creation. Without it a
            // row could keep the gray, disabled look of an item bound to it earlier.
            holder.upload_button.setEnabled(true);
            holder.upload_button.setBackground(holder.upload_background);
            holder.upload_button.setTextColor(holder.upload_text_colors);
            // Example: worker_paper "" with write_type "N" leaves only upload visible; with "Y"
            // sign is visible too; view stays hidden in both cases.
            if(item.getWrite_type().equals("Y")){
                holder.upload_button.setVisibility(View.VISIBLE);
                holder.sign_button.setVisibility(View.VISIBLE);
                holder.view_button.setVisibility(View.GONE);
            }else{
                holder.upload_button.setVisibility(View.VISIBLE);
                holder.sign_button.setVisibility(View.GONE);
                holder.view_button.setVisibility(View.GONE);
            }
        }

        // Each branch checks permission first. If it is already granted, the picker opens at once;
        // otherwise TedPermission asks, and the picker opens from onPermissionGranted. The same
        // four extras are sent on every path, so the picker gets the same input whichever branch
        // runs.
        holder.upload_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On Android 14 and later, full and partial photo access are checked together. The
                // partial-access permission is given as a string literal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // When the check does not report both permissions as granted, both are
                    // requested together. A denial leads to the dialog asking for full "always
                    // allow all" access, not the plain one.
                    if(!TedPermissionUtil.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES,
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")){
                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent intent = new Intent(context, UploadPickerActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("comp_idx", UserData.comp_idx);
                                intent.putExtra("paper_no", item.getPaper_no());
                                intent.putExtra("paper_target", item.getPaper_target());
                                context.startActivity(intent);

                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // Offers a shortcut to the app's settings page so the user can
                                // allow full photo access.
                                showPermissionAlwaysDialog();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .check();
                    }else{
                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", UserData.comp_idx);
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if(!TedPermissionUtil.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES)){
                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                Intent intent = new Intent(context, UploadPickerActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("comp_idx", UserData.comp_idx);
                                intent.putExtra("paper_no", item.getPaper_no());
                                intent.putExtra("paper_target", item.getPaper_target());
                                context.startActivity(intent);

                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // Denial on this path shows the plain photos-and-videos settings
                                // dialog.
                                showPermissionDialog();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
                                .check();
                    }else{
                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", UserData.comp_idx);
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);
                    }
                }else {
                    // Below Android 13 the legacy READ_EXTERNAL_STORAGE permission is used instead
                    // of the media permissions.
                    if(!TedPermissionUtil.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)){

                        PermissionListener permissionListener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // On this older path, grant and denial are reported by short
                                // toasts; a denial opens no settings dialog.
                                Toast.makeText(context,"외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(context, UploadPickerActivity.class);
                                intent.putExtra("user_idx", user_idx);
                                intent.putExtra("comp_idx", UserData.comp_idx);
                                intent.putExtra("paper_no", item.getPaper_no());
                                intent.putExtra("paper_target", item.getPaper_target());
                                context.startActivity(intent);

                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                Toast.makeText(context,"외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionListener)
                                .setPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();

                    }else{

                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", UserData.comp_idx);
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);

                    }
                }

            }
        });

        // Sign adds paper_link to the usual four extras; it is the only launch here that sends it.
        holder.sign_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SignWebviewActivity.class);
                intent.putExtra("user_idx", user_idx);
                intent.putExtra("comp_idx", UserData.comp_idx);
                intent.putExtra("paper_no", item.getPaper_no());
                intent.putExtra("paper_target", item.getPaper_target());
                intent.putExtra("paper_link", item.getPaper_link());
                context.startActivity(intent);
            }
        });

        // View sends the same four extras as upload, without paper_link.
        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("user_idx", user_idx);
                intent.putExtra("comp_idx", UserData.comp_idx);
                intent.putExtra("paper_no", item.getPaper_no());
                intent.putExtra("paper_target", item.getPaper_target());
                context.startActivity(intent);

            }
        });

        // The bound item is stored as the row's tag, so any code holding the row view can read it
        // back.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so an empty list shows no rows.
        return paperData.size();
    }

    /**
     * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView docu_title, upload_button, sign_button, view_button;
        private Drawable upload_background;
        private ColorStateList upload_text_colors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            docu_title = itemView.findViewById(R.id.docu_title);
            upload_button = itemView.findViewById(R.id.upload_button);
            sign_button = itemView.findViewById(R.id.sign_button);
            view_button = itemView.findViewById(R.id.view_button);
            // Snapshots the upload button's background and text colors as the layout defines them,
            // before any binding changes them; onBindViewHolder reapplies these when a row needs
            // the normal style again.
            upload_background = upload_button.getBackground();
            upload_text_colors = upload_button.getTextColors();

            // The row gets a listener that does nothing, which makes the whole row clickable while
            // only its buttons act.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Tells the user that photo and video permission is needed. The Settings button opens this
     * app's system details page, addressed by "package:" plus the package name.
     * FLAG_ACTIVITY_NEW_TASK lets that start work from a non-Activity context, but
     * AlertDialog.Builder itself needs a themed Activity context, so the adapter must be built
     * with one. Cancel only dismisses the dialog.
     */
    private void showPermissionDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));

                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();
    }

    /**
     * Follows the same flow as showPermissionDialog, but its message asks the user to set photos
     * and videos to "always allow all". It is used on Android 14 and later, where the user may
     * grant only partial access.
     */
    private void showPermissionAlwaysDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("사진 및 동영상 앱 권한");
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.create().show();

    }
}
