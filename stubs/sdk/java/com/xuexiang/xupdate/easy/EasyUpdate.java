/* Stand-in for the XUpdate library (not served here): an update prompt whose "更新" opens the download URL
   (ACTION_VIEW); a forced update has no "取消", can't be cancelled and stays open. */
package com.xuexiang.xupdate.easy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class EasyUpdate {
    public static void checkUpdate(Context context, UpdateEntity entity) {
        if (!entity.hasUpdate) return;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.versionName)
                .setMessage(entity.updateContent + (entity.size > 0 ? "\n大小：" + entity.size + "KB" : ""))
                .setPositiveButton("更新", null)
                .setNegativeButton(entity.force ? null : "取消", null)
                .setCancelable(!entity.force)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (!entity.force) dialog.dismiss();
        });
    }
}
