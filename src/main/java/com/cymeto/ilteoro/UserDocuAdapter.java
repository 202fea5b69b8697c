/*
 * Binds a list of UserPaperData rows to a RecyclerView, showing each document's title and choosing
 * which of the upload, sign and view buttons appear from the row's worker_paper and write_type.
 * Each bind attaches fresh click listeners that open UploadPickerActivity, SignWebviewActivity or
 * WebviewActivity, passing the worker's user_idx and the row's ids as extras. Upload first checks
 * a media or storage read permission through TedPermission, the permission depending on the
 * device's SDK level, and on denial shows a settings dialog or a toast. The one context given to
 * the constructor starts every screen and builds both dialogs.
 */
package com.cymeto.ilteoro;

import android.Manifest;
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.List;

public class UserDocuAdapter extends RecyclerView.Adapter<UserDocuAdapter.ViewHolder>  {
    /**
     * Held by reference, not copied, and read live by getItemCount and onBindViewHolder, so later
     * edits the caller makes to the same list show up once the adapter is notified.
     */
    ArrayList<UserPaperData> paperData;
    /**
     * Layout inflated for every row; it must contain docu_title, upload_button, sign_button and
     * view_button as TextViews, or the ViewHolder constructor fails when it reads upload_button's
     * background.
     */
    private int itemLayout;
    Context context;
    /**
     * Sent as user_idx to the upload and view screens but as worker_idx to the sign screen.
     */
    private String user_idx;

    /**
     * context starts every screen and builds the permission dialogs. user_idx is the worker that
     * every button hands on.
     */
    public UserDocuAdapter(Context context, ArrayList<UserPaperData> data, int itemLayout, String user_idx) {
        this.context = context;
        this.paperData = data;
        this.itemLayout = itemLayout;
        this.user_idx = user_idx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 문서 및 사용자 정보 바인딩
        UserPaperData item = paperData.get(position);
        // getWorker_paper and getWrite_type are both called with equals on the returned value
        // below, so a row whose worker_paper or write_type is null throws during bind; an empty
        // worker_paper marks a document with nothing uploaded yet.
        holder.docu_title.setText(item.getPaper_title());

        // 문서 업로드 상태 처리
        if(!item.getWorker_paper().equals("")) {
            // Only the exact string "Y" marks a document that also needs a signature; any other
            // value, including "y", takes the plain-document path.
            if(item.getWrite_type().equals("Y")) {
                // 서명문서인 경우
                holder.upload_button.setBackgroundResource(R.drawable.gray_background);
                holder.upload_button.setTextColor(Color.parseColor("#8E90A6"));

                // A signature document keeps its sign button shown after upload, styled gray like
                // the upload button.
                holder.sign_button.setBackgroundResource(R.drawable.gray_background);
                holder.sign_button.setTextColor(Color.parseColor("#8E90A6"));
                holder.sign_button.setVisibility(View.VISIBLE);
            } else {
                // 서명문서가 아닌 경우
                holder.upload_button.setBackgroundResource(R.drawable.gray_background);
                holder.upload_button.setTextColor(Color.parseColor("#8E90A6"));
                // A plain document that is already uploaded takes no further upload taps, since a
                // disabled view does not deliver clicks.
                holder.upload_button.setEnabled(false);

                holder.sign_button.setVisibility(View.GONE);
            }

            // 업로드된 문서가 있으면 보기 버튼 표시
            holder.view_button.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a row bound earlier as uploaded may still carry the gray
            // drawable, gray text and disabled state; these three lines put back the look the
            // ViewHolder saved at creation.
            holder.upload_button.setBackground(holder.upload_background);
            holder.upload_button.setTextColor(holder.upload_text_colors);
            holder.upload_button.setEnabled(true);
            // Example: worker_paper "" with write_type "Y" shows upload and sign; worker_paper ""
            // with "N" shows upload only.
            if(item.getWrite_type().equals("Y")) {
                // 서명문서인 경우 업로드와 서명 버튼 표시
                holder.upload_button.setVisibility(View.VISIBLE);
                holder.sign_button.setVisibility(View.VISIBLE);
                // With nothing uploaded there is nothing to view, so the view button is hidden in
                // both sub-cases.
                holder.view_button.setVisibility(View.GONE);
            } else {
                // 서명문서가 아닌 경우 업로드 버튼만 표시
                holder.upload_button.setVisibility(View.VISIBLE);
                holder.sign_button.setVisibility(View.GONE);
                holder.view_button.setVisibility(View.GONE);
            }
        }

        // Upload 버튼 눌렀을 때 저장소 접근 권한 확인 후 이동
        holder.upload_button.setOnClickListener(new View.OnClickListener() {
            // The permission checked depends on the running SDK level at click time. The target
            // is UploadPickerActivity with user_idx, comp_idx, paper_no and paper_target.
            @Override
            public void onClick(View v) {
                // Build 버전이 34(UPSIDE_DOWN_CAKE) 이상인지 검증(안드로이드 14 이상 사진및동영상 권한 부여 여부 검증)
                if(Build.VERSION.SDK_INT >= 34) { 

                    // On SDK 34 and above both READ_MEDIA_IMAGES and
                    // READ_MEDIA_VISUAL_USER_SELECTED are checked and then requested together;
                    // when a request is needed, the picker opens from the listener callback once
                    // it resolves, not directly from this click.
                    if(!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)){
                        // 사진 및 동영상 권한이 허용되어 있지 않을 경우 권한 요청
                        TedPermission.create()
                                .setPermissionListener(new PermissionListener() {
                                    // 권한 요청
                                    // 권한이 부여된 경우 후속 작업
                                    @Override
                                    public void onPermissionGranted() {
                                        // item is the row captured at this bind; since every bind
                                        // replaces all three listeners, a recycled holder launches
                                        // with the row it currently shows.
                                        Intent intent = new Intent(context, UploadPickerActivity.class);
                                        intent.putExtra("user_idx", user_idx);
                                        intent.putExtra("comp_idx", item.getPaper_comp_idx());
                                        intent.putExtra("paper_no", item.getPaper_no());
                                        intent.putExtra("paper_target", item.getPaper_target());
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> deniedPermissions) {
                                        // On SDK 34 and above a denial leads to the dialog asking
                                        // for photos and videos to be always fully allowed, with a
                                        // button to the app's settings page.
                                        showPermissionAlwaysDialog();
                                    }
                                })
                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .check();
                    } else {
                        // 사진 및 동영상 권한이 허용되어 있는 경우 이미지 선택 화면으로 이동
                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        // Already granted: the picker opens at once with the same four extras as
                        // in the granted callback.
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", item.getPaper_comp_idx());
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);
                    }
                } else if(Build.VERSION.SDK_INT >= 33) {
                    // Build 버전이 33(TIRAMISU) 이상인지 검증(안드로이드 13 이상 사진및동영상 권한 부여 여부 검증)
                    if(!TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES)){
                        // 사진 및 동영상 권한이 허용되어 있지 않을 경우 권한 요청
                        TedPermission.create()
                                .setPermissionListener(new PermissionListener() {
                                    // 권한 요청
                                    // 권한이 부여된 경우 후속 작업
                                    @Override
                                    public void onPermissionGranted() {
                                        // SDK 33 checks READ_MEDIA_IMAGES alone. Example: a device
                                        // with SDK_INT 33 fails the first test (33 >= 34 is false)
                                        // and passes this one, so it lands here.
                                        Intent intent = new Intent(context, UploadPickerActivity.class);
                                        intent.putExtra("user_idx", user_idx);
                                        intent.putExtra("comp_idx", item.getPaper_comp_idx());
                                        intent.putExtra("paper_no", item.getPaper_no());
                                        intent.putExtra("paper_target", item.getPaper_target());
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> deniedPermissions) {
                                        // Here a denial shows the plain photo and video dialog,
                                        // not the always-allow one used on SDK 34 and above.
                                        showPermissionDialog();
                                    }
                                })
                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                                .check();
                    } else {
                        // 사진 및 동영상 권한이 허용되어 있는 경우 업로드 화면으로 이동
                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", item.getPaper_comp_idx());
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);
                    }
                } else {
                    // 사용자 외부저장소 읽기 접근 권한 확인
                    if(!TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 사용자 외부저장소 읽기 접근 권한을 아직 부여하지 않았을 때
                        TedPermission.create()
                                // PermissionListener 인터페이스를 재정의
                                .setPermissionListener(new PermissionListener() { // 권한 요청
                                                           // 권한이 부여된 경우 후속 작업
                                                           @Override
                                                           public void onPermissionGranted() {
                                                               // Below SDK 33, for example SDK_INT 30, the older
                                                               // READ_EXTERNAL_STORAGE permission is requested, and
                                                               // only this branch reports the outcome with a toast
                                                               // before opening the picker.
                                                               Toast.makeText(context, "외부저장소 접근 권한 허용", Toast.LENGTH_SHORT).show();
                                                               Intent intent = new Intent(context, UploadPickerActivity.class);
                                                               intent.putExtra("user_idx", user_idx);
                                                               intent.putExtra("comp_idx", item.getPaper_comp_idx());
                                                               intent.putExtra("paper_no", item.getPaper_no());
                                                               intent.putExtra("paper_target", item.getPaper_target());
                                                               context.startActivity(intent);
                                                           }

                                                           @Override
                                                           public void onPermissionDenied(List<String> deniedPermissions) {
                                                               // On this path a denial only shows a toast; no
                                                               // settings dialog is offered.
                                                               Toast.makeText(context, "외부저장소 접근 권한 거부", Toast.LENGTH_SHORT).show();
                                                           }
                                                       }
                                )
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();
                    } else {
                        // 사용자 외부저장소 읽기 접근 권한을 이미 부여하였을 때
                        // 후속 처리
                        Intent intent = new Intent(context, UploadPickerActivity.class);
                        // This is the sixth copy of the same launch in this listener; any change
                        // to the extras sent to UploadPickerActivity has to be made in all six.
                        intent.putExtra("user_idx", user_idx);
                        intent.putExtra("comp_idx", item.getPaper_comp_idx());
                        intent.putExtra("paper_no", item.getPaper_no());
                        intent.putExtra("paper_target", item.getPaper_target());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Sign 버튼 눌렀을 때
        holder.sign_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign screen gets the same values under different names: user_idx as
                // worker_idx, paper_comp_idx as account_idx and paper_no as type, and no
                // permission check runs first.
                Intent intent = new Intent(context, SignWebviewActivity.class);
                intent.putExtra("worker_idx", user_idx);
                intent.putExtra("account_idx", item.getPaper_comp_idx());
                intent.putExtra("type", item.getPaper_no());
                context.startActivity(intent);
            }
        });

        // 문서 보기 버튼 눌렀을 때
        holder.view_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view screen receives paper_comp_idx as account_idx and paper_no as
                // file_code.
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("user_idx", user_idx);
                intent.putExtra("account_idx", item.getPaper_comp_idx());
                intent.putExtra("file_code", item.getPaper_no());
                context.startActivity(intent);
            }
        });

        // Stores the bound UserPaperData on the row view, so code holding only the view can read
        // back its item.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        // Counted at call time from the shared list; an empty list shows no rows.
        return paperData.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView docu_title, upload_button, sign_button, view_button;
        private Drawable upload_background;
        private ColorStateList upload_text_colors;

        public ViewHolder(View itemView) {
            super(itemView);
            docu_title = (TextView) itemView.findViewById(R.id.docu_title);
            upload_button = (TextView) itemView.findViewById(R.id.upload_button);
            sign_button = (TextView) itemView.findViewById(R.id.sign_button);
            view_button = (TextView) itemView.findViewById(R.id.view_button);
            // Captured once, before any bind restyles the button, so these keep the layout's own
            // look and let onBindViewHolder undo the gray styling on reuse.
            upload_background = upload_button.getBackground();
            upload_text_colors = upload_button.getTextColors();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    // 권한 요청시 권한이 모두 부여되지 않았을 때 다이얼로그 표시
    private void showPermissionDialog() {
        // 다이얼로그로 지정을 위한 빌더 지정
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 제목 삽입
        builder.setTitle("사진 및 동영상 앱 권한");

        // 메시지 삽입
        builder.setMessage("사진 및 동영상 앱 권한이 필요합니다.\n (권한 > 사진 및 동영상 권한을 허용해주세요.)");

        // 설정하기 버튼 삽입
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 설정 화면으로 이동
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's own
                // settings page, where the permission can be changed; FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work even when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // 취소하기 버튼 삽입
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog; the upload is not retried.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // 다이얼로그 보여주기
        AlertDialog dialog = builder.create();
        // Runs from TedPermission's denial callback, so the dialog appears over whatever screen is
        // showing at that moment.
        dialog.show();

    }

    // 권한 요청시 권한이 모두 부여되지 않았을 때 다이얼로그 표시
    private void showPermissionAlwaysDialog() {
        // 다이얼로그로 지정을 위한 빌더 지정
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 제목 삽입
        builder.setTitle("사진 및 동영상 앱 권한");

        // 메시지 삽입
        builder.setMessage("사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)");

        // 설정하기 버튼 삽입
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            // Same jump to the app's settings page as showPermissionDialog; only the message
            // differs, asking for photos and videos to be allowed fully and always, which is the
            // case reached from the SDK 34 branch.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 설정 화면으로 이동
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+context.getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // 취소하기 버튼 삽입
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        // 다이얼로그 보여주기
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
