// Stand-in for com.ycbjie.ycupdatelib.UpdateFragment (YCUpdateLib, not on Maven Central; the app calls an 8-argument
// AndroidX form): a dialog telling of a new version. "Update" hands apkUrl to the system (ACTION_VIEW) to download;
// a forced update cannot be closed, any other close of the dialog calls the listener.
package com.ycbjie.ycupdatelib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class UpdateFragment extends DialogFragment {

    /** Called when a dialog without forced update is closed. */
    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl, String apkName,
                                    String desc, String packageName, String md5, Listener listener) {
        Bundle args = new Bundle();
        args.putBoolean("isForceUpdate", isForceUpdate);
        args.putString("apkUrl", apkUrl);
        args.putString("apkName", apkName);
        args.putString("desc", desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.setCancelable(!isForceUpdate);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean force = args.getBoolean("isForceUpdate");
        String apkUrl = args.getString("apkUrl");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("apkName") + " 发现新版本")
                .setMessage(args.getString("desc"))
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(apkUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            }
            if (!force) {
                dismiss();
            }
        }));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!requireArguments().getBoolean("isForceUpdate") && listener != null) {
            listener.onClose();
            listener = null;
        }
    }
}
