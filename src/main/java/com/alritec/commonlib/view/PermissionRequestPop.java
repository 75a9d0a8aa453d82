/*
 * Fills the permission-denied popup from the position of the given permission in
 * PhoneUtils.permissionArray. That position picks the display name put into the message and which
 * settings screen the confirm button opens. The title, message and button texts prefer a non-empty
 * LightCache string and otherwise keep the layout text or a built-in fallback.
 */
package com.alritec.commonlib.view;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.PhoneUtils;

/**
 *  相机、录音、存储、文件访问权限被拒时的一个弹窗提示
 */
public class PermissionRequestPop extends BaseCenterPop {

    public PermissionRequestPop(Activity context, int layoutResID, String permission) {
        super(context, layoutResID);
        initView(permission);
    }

    /**
     * The layout must contain the content, cancel, title and go_set views.
     */
    private void initView(String permission) {
        String name = "";
        // Positions 0 to 2 each have their own name, and positions 3 and 4 share the file-access
        // name. A permission not in the list (indexOf gives -1), or at any other position, leaves
        // name empty.
        switch (PhoneUtils.permissionArray.indexOf(permission)) {
            case 0:
                name = LightCache.getInstance(context).get("zxy.214965532217184256");
                if(TextUtils.isEmpty(name)){
                    name = "相机";
                }
                break;
            case 1:
                name = LightCache.getInstance(context).get("zxy.214965509525999616");
                if(TextUtils.isEmpty(name)){
                    name = "存储";
                }
                break;
            case 2:
                name = LightCache.getInstance(context).get("zxy.214965484574085120");
                if(TextUtils.isEmpty(name)){
                    name = "录音";
                }
                break;
            case 3:
            case 4:
                name = LightCache.getInstance(context).get("zxy.456346041013374976");
                if(TextUtils.isEmpty(name)){
                    name = "文件访问";
                }
                break;
            default:
                break;
        }
        String content = LightCache.getInstance(context).get("zxy.202445");
        // A cached template gets its {1} placeholder replaced by the name. Otherwise the
        // permission_failed_content resource takes the name as its first String.format argument.
        if(!TextUtils.isEmpty(content)){
            ((TextView) contentView.findViewById(R.id.content)).setText(content.replace("{1}",name));
        }else{
            ((TextView) contentView.findViewById(R.id.content)).setText(String.format(context.getResources().getString(R.string.permission_failed_content), name));
        }
        String left = LightCache.getInstance(context).get("zxy.105041");
        if(!TextUtils.isEmpty(left)){
            ((TextView) contentView.findViewById(R.id.cancel)).setText(left);
        }
        String title = LightCache.getInstance(context).get("zxy.202444");
        if(!TextUtils.isEmpty(title)){
            ((TextView) contentView.findViewById(R.id.title)).setText(title);
        }
        String right = LightCache.getInstance(context).get("zxy.214965362591141888");
        if(!TextUtils.isEmpty(right)){
            ((TextView) contentView.findViewById(R.id.go_set)).setText(right);
        }
        contentView.findViewById(R.id.cancel).setOnClickListener((v) -> {
            // When Constants.sIsUpdateAndShowCancel is set, cancel ends the whole app process
            // instead of just closing the popup.
            if (Constants.sIsUpdateAndShowCancel) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            } else {
                option();
            }
        });
        // Positions 3 and 4 open the file-access settings, and every other permission opens the
        // general permission settings. Both paths close the popup afterwards.
        if (PhoneUtils.permissionArray.indexOf(permission) == 3 || PhoneUtils.permissionArray.indexOf(permission) == 4) {
            contentView.findViewById(R.id.go_set).setOnClickListener((v) -> {
                PhoneUtils.fileAccessSetting((Activity) context);
                option();
            });
        } else {
            contentView.findViewById(R.id.go_set).setOnClickListener((v) -> {
                PhoneUtils.toPermissionSetting((Activity) context);
                option();
            });
        }
    }


    private void option() {
        dismiss();
    }
}
