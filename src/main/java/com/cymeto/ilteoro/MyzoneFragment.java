/*
 * Shows the signed-in user's profile screen and its menu of related screens. onCreateView inflates
 * the layout, binds the views, sets up the app bar and wires each row to its screen, and
 * get_myzone fetches the profile from the server and fills in the text views and the photo.
 * get_myzone runs on creation and again on every onResume, so edits made in the opened screens
 * appear when the user comes back. The str_ fields and sosok_count keep the last fetched values,
 * and sosok_count decides what the document row does. The withdraw row sends an empty token and,
 * on success, clears the stored user id and restarts at the terms screen.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyzoneFragment extends Fragment {

    /**
     * Root view inflated in onCreateView. oncreateResource finds every child through it, so it
     * must be assigned before that call.
     */
    View view;
    private AppBarLayout appbar;

    private ImageView user_image;
    private TextView user_name, age_gender, user_phone, user_bunya, user_license, user_account, user_boyu_docu;
    private LinearLayout bunya_layout, mylicence_layout, boyu_docu_layout, account_layout, name_layout, phone_ref_layout, customer_center_layout, withdraw_layout,
            notice_layout, terms_layout, inquiry_layout;
    private Button setting_button;
    /**
     * Last values copied from a successful get_myzone response. They start as non-null strings, so
     * the equals call on sosok_count made by a click before the first response does not throw.
     */
    private String str_user_image = "", str_user_name = "", str_user_age_gender = "", str_user_phone = "", str_user_bunya = "", str_user_license = "",
            str_user_account = "", sosok_count = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_myzone, container, false);

        // Must run before any listener is set below, because each listener setup dereferences a
        // field that it assigns.
        oncreateResource();

        // A single entry with an empty state set matches every state, so the app bar's elevation
        // animates to 0 in whatever state it enters and it never casts a shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0f));
        appbar.setStateListAnimator(stateListAnimator);

        // The request is asynchronous, so the views stay as inflated until the callback in
        // get_myzone fills them.
        get_myzone();

        bunya_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyzoneBunyaSettingActivity.class);
                intent.putExtra("user_idx", UserData.user_idx);
                startActivity(intent);
            }
        });

        mylicence_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LicenceActivity.class);
                intent.putExtra("user_idx", UserData.user_idx);
                startActivity(intent);
            }
        });

        boyu_docu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact string "0" shows the dialog. Any other value opens the document
                // screen, with empty strings passed for account_idx and comp_name.
                if(sosok_count.equals("0")) {
                    OncreateSimpleDialog("서류관리", "소속된 소개소가 없습니다.");
                } else {
                    Intent intent = new Intent(getContext(), UserDocuActivity.class);
                    intent.putExtra("user_idx", UserData.user_idx);
                    intent.putExtra("account_idx", "");
                    intent.putExtra("comp_name", "");
                    startActivity(intent);
                }
            }
        });

        user_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 34 and up, a missing READ_MEDIA_IMAGES grant triggers a request that also
                // asks for READ_MEDIA_VISUAL_USER_SELECTED, and a denial leads to the dialog
                // asking for full access. If the permission is already granted, the picker opens
                // at once.
                if(Build.VERSION.SDK_INT >= 34) {
                    boolean anyPermissionViolationBoolean = TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
                    Boolean permissionViolationBoolean = TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES);

                    if(!anyPermissionViolationBoolean) {
                        PermissionListener permissionlistener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                showPermissionAlwaysDialog();
                            }
                        };

                        // check() shows the system request only for permissions not yet granted,
                        // and then reports back through exactly one of the two listener methods.
                        TedPermission.create()
                                .setPermissionListener(permissionlistener)
                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                .check();
                    } else {
                        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                        startActivity(intent);
                    }
                } else if(Build.VERSION.SDK_INT >= 33) {
                    Boolean permissionViolationBoolean = TedPermissionUtil.isGranted(Manifest.permission.READ_MEDIA_IMAGES);

                    if(!permissionViolationBoolean) {
                        PermissionListener permissionlistener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                showPermissionDialog();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionlistener)
                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                                .check();
                    } else {
                        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Boolean permissionViolationBoolean = TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);

                    if(!permissionViolationBoolean) {
                        PermissionListener permissionlistener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                showPermissionDialog();
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionlistener)
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .check();
                    } else {
                        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyinfoRefActivity.class);
                intent.putExtra("user_idx", UserData.user_idx);
                startActivity(intent);
            }
        });

        // Registered while the fragment is still CREATED, as the Activity Result API requires;
        // registering after the fragment has started throws.
        ActivityResultLauncher<Intent> phone_startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK updates the number, so a cancel leaves the displayed
                        // phone unchanged. The field and the view are both set, so the new number
                        // shows without waiting for the next fetch.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            String new_phone = intent.getStringExtra("user_phone");
                            str_user_phone = new_phone;
                            user_phone.setText(new_phone);
                        }
                    }
                });

        phone_ref_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyPhoneRefActivity.class);
                phone_startActivityResult.launch(intent);
            }
        });

        account_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyAccountActivity.class);
                startActivity(intent);
            }
        });

        customer_center_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CustomerActivity.class);
                startActivity(intent);
            }
        });

        setting_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });

        withdraw_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server to clear this user's token. The local sign-out happens only
                // after a success reply, in set_token's callback.
                set_token();
            }
        });

        notice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NoticeActivity.class);
                startActivity(intent);
            }
        });

        terms_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), TermsWebViewActivity.class);
                intent.putExtra("view_type", "3");
                startActivity(intent);
            }
        });

        inquiry_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), InquiryActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Refetches on each return to this screen, so changes saved in the screens opened from here
     * appear in the rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        get_myzone();
    }

    /**
     * Requests the profile for UserData.user_idx and, when the reply is "success", copies each
     * value into the str_ fields and the views. An empty body, any other result or a network
     * failure leaves the screen as it was, and failures are only logged.
     */
    private void get_myzone() {
        // No request is made at all when the client instance is null.
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().get_myzone(UserData.user_idx).enqueue(new Callback<MyzoneData>() {
                @Override
                public void onResponse(Call<MyzoneData> call, Response<MyzoneData> response) {
                    MyzoneData result = response.body();

                    // Retrofit returns a null body for non-2xx responses, so the null check comes
                    // before getResult.
                    if(result != null && result.getResult().equals("success")) {
                        str_user_image = result.getUser_image();
                        str_user_name = result.getUser_name();
                        str_user_age_gender = result.getUser_age_gender();
                        str_user_phone = result.getUser_phone();
                        str_user_bunya = result.getUser_bunya();
                        str_user_license = result.getUser_license();
                        str_user_account = result.getUser_account();
                        sosok_count = result.getSosok_count();
                        // The document text is kept local, because nothing else in the fragment
                        // reads it.
                        String str_user_paper = result.getUser_paper();

                        // An empty path keeps whatever the image view already shows. A non-empty
                        // path is appended to ServerUrl.domain, so a path of "/u/1.jpg" loads
                        // ServerUrl.domain + "/u/1.jpg".
                        if(!str_user_image.equals("")) {
                            // A MultiTransformation holding only a CenterCrop scales the image to
                            // fill the view's bounds and crops the overflow.
                            MultiTransformation multi = new MultiTransformation(new CenterCrop());
                            // getContext is null once the fragment is detached, and Glide.with
                            // needs a context, so the load is skipped in that case while the text
                            // fields below are still set.
                            if(getContext() != null) {
                                Glide.with(getContext()).load(ServerUrl.domain + str_user_image).placeholder(R.drawable.btn_disable).apply(RequestOptions.bitmapTransform(multi)).into(user_image);
                            }
                        }
                        // Made visible whether or not a photo path came back.
                        user_image.setVisibility(View.VISIBLE);
                        user_name.setText(str_user_name);
                        age_gender.setText(str_user_age_gender);
                        user_phone.setText(str_user_phone);
                        user_bunya.setText(str_user_bunya);
                        user_license.setText(str_user_license);
                        user_account.setText(str_user_account);
                        user_boyu_docu.setText(str_user_paper);
                    }
                }

                @Override
                public void onFailure(Call<MyzoneData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    /**
     * Sends an empty token for the current user. On a "success" reply it clears the in-memory id
     * and token, stores an empty user_idx in the "ilteoro" preferences and leaves for the terms
     * screen. Any other reply does nothing, and a network failure logs and shows a retry dialog.
     */
    private void set_token() {
        // Captured while the click runs and the fragment is attached. The callback can arrive
        // after detach, when getContext and getActivity return null, and the detached branch below
        // relies on this context.
        final Context app_context = getContext().getApplicationContext();
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().worker_set_token(UserData.user_idx, "").enqueue(new Callback<NoticeListData>() {
                @Override
                public void onResponse(Call<NoticeListData> call, Response<NoticeListData> response) {
                    NoticeListData result = response.body();
                    if(result != null && result.getResult().equals("success")) {
                        // Cleared before the attachment check, so both branches leave UserData
                        // empty.
                        UserData.user_idx = "";
                        UserData.user_token = "";
                        Activity activity = getActivity();
                        if(activity == null) {
                            // Detached before the response: the stored id is cleared and the terms
                            // screen starts in place of this task's activities.
                            app_context.getSharedPreferences("ilteoro", Context.MODE_PRIVATE).edit().putString("user_idx", "").commit();
                            Intent intent = new Intent(app_context, WorkerJoinTermsActivity.class);
                            // NEW_TASK is required when starting an activity from an application
                            // context, and CLEAR_TASK removes whatever the task held before.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            app_context.startActivity(intent);
                            return;
                        }
                        // Same file and key as the detached branch. commit writes synchronously,
                        // so the cleared id is on disk before the next screen starts.
                        savePreferences("user_idx", "");

                        Intent intent = new Intent(activity, WorkerJoinTermsActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it with the same
                        // affinity, so pressing back from the terms screen does not return here.
                        activity.finishAffinity();
                    }
                }

                @Override
                public void onFailure(Call<NoticeListData> call, Throwable t) {
                    Log.d("d_log", "탈퇴 호출 실패 : " + t.toString());
                    // The dialog needs a context, so it appears only if the fragment is still
                    // attached when the failure arrives.
                    if(getContext() != null) {
                        OncreateSimpleDialog("탈퇴", "요청에 실패했습니다. 다시 시도해주세요.");
                    }
                }
            });
        }
    }

    /**
     * Shown after a media permission denial below API 34. It explains why the permission is needed
     * and offers to open this app's system settings page, and cancel only closes the dialog.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("사진 및 동영상 앱 권한");

        String message = "앱 권한이 필요합니다.\n(권한 > 사진 및 동영상 권한을 허용해주세요.)";

        builder.setMessage(message);
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The "package:" URI selects this app's details page. CATEGORY_DEFAULT and
                // NEW_TASK are added to the settings intent before it starts.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+getContext().getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }

    /**
     * Used on API 34 and up after a denial. The message asks the user to set photo access to allow
     * all, because the picker opens only when READ_MEDIA_IMAGES itself is granted.
     */
    private void showPermissionAlwaysDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("사진 및 동영상 앱 권한");

        String message = "사진 및 동영상 앱 권한의 항상 모두 허용이 필요합니다.\n(권한 > 사진 및 동영상 권한을 항상 모두 허용으로 설정해주세요.)";

        builder.setMessage(message);
        builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+getContext().getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();
    }

    /**
     * Shows a dialog built from the simple_dialog layout with the given title and text. It is not
     * cancelable, so back and outside taps do nothing and the confirm button is the only way to
     * close it.
     */
    private void OncreateSimpleDialog(String str_title, String str_content) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        // Created before the content view is built, so the confirm listener can capture it and
        // dismiss it.
        android.app.AlertDialog dialog = builder.create();
        LayoutInflater dialog_inflater = LayoutInflater.from(getContext());
        View dialogView = dialog_inflater.inflate(R.layout.simple_dialog, null);

        TextView title, content;
        Button confirm_button;

        title = (TextView) dialogView.findViewById(R.id.title);
        content = (TextView) dialogView.findViewById(R.id.content);
        confirm_button = (Button) dialogView.findViewById(R.id.confirm_button);

        title.setText(str_title);
        content.setText(str_content);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        // The custom view must be set before show for it to appear in the dialog.
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Binds every view field from view. The casts fail at runtime if the layout changes the type
     * behind an id.
     */
    private void oncreateResource() {
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        user_image = (ImageView) view.findViewById(R.id.user_image);
        user_name = (TextView) view.findViewById(R.id.user_name);
        age_gender = (TextView) view.findViewById(R.id.age_gender);
        user_phone = (TextView) view.findViewById(R.id.user_phone);
        user_bunya = (TextView) view.findViewById(R.id.user_bunya);
        user_license = (TextView) view.findViewById(R.id.user_license);
        user_boyu_docu = (TextView) view.findViewById(R.id.user_boyu_docu);
        bunya_layout = (LinearLayout) view.findViewById(R.id.bunya_layout);
        mylicence_layout = (LinearLayout) view.findViewById(R.id.mylicence_layout);
        boyu_docu_layout = (LinearLayout) view.findViewById(R.id.boyu_docu_layout);
        account_layout = (LinearLayout) view.findViewById(R.id.account_layout);
        user_account = (TextView) view.findViewById(R.id.user_account);
        name_layout = (LinearLayout) view.findViewById(R.id.name_layout);
        phone_ref_layout = (LinearLayout) view.findViewById(R.id.phone_ref_layout);
        customer_center_layout = (LinearLayout) view.findViewById(R.id.customer_center_layout);
        setting_button = (Button) view.findViewById(R.id.setting_button);
        withdraw_layout = (LinearLayout) view.findViewById(R.id.withdraw_layout);
        notice_layout = (LinearLayout) view.findViewById(R.id.notice_layout);
        terms_layout = (LinearLayout) view.findViewById(R.id.terms_layout);
        inquiry_layout = (LinearLayout) view.findViewById(R.id.inquiry_layout);
    }

    /**
     * Writes one string to the "ilteoro" preferences file synchronously with commit. getActivity
     * must be non-null here, so callers check that the fragment is attached, as set_token does.
     */
    private void savePreferences(@NonNull String key, @Nullable String value) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ilteoro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
