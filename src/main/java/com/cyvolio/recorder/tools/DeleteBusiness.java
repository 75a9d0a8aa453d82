/*
 * Keeps one shared list of file paths queued for deletion, and asks the user whether to keep a
 * file when a screen is left. showTip shows a two-button dialog whose texts come from LightCache,
 * falling back to string resources when empty. Both buttons finish the Activity, but only the
 * negative button queues the path through add. startDelete later runs on a pool thread and deletes
 * the file only if its path was queued. setDeleteFlag(true) makes showTip skip the dialog and just
 * finish.
 */
package com.cyvolio.recorder.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cyvolio.recorder.R;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ZXYThreadPools;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class DeleteBusiness {

    /**
     * Paths the user chose not to keep. add does not check for duplicates, so a path added twice
     * needs two startDelete calls to clear.
     */
    private ArrayList<String> originList = new ArrayList<>();


    private boolean deleteFlag = false;

    private DeleteBusiness(){}

    public void setDeleteFlag(boolean deleteFlag){
        this.deleteFlag = deleteFlag;
    }

    /**
     * Holder holds the single instance, created when Holder is first loaded, so every caller gets
     * the same list.
     */
    public static DeleteBusiness getIntance(){
       return Holder.instance;
    }


    public void add(String path){
        originList.add(path);
    }


    public void startDelete(final String path){
        // 在线程中
        ZXYThreadPools.getInstance().submit(() -> {
                for(Iterator<String> iterator = originList.iterator();iterator.hasNext();){
                    String localPath = iterator.next();
                    if(localPath.equals(path)){
                        File file = new File(path);
                        if(file.exists()){
                            file.delete();
                        }
                        // Removing through the iterator keeps the loop valid, and break stops at
                        // the first match.
                        iterator.remove();
                        break;
                    }
                }
        });
    }

    public void showTip(Context context, String path){
        if(deleteFlag){
            if(context instanceof Activity){
                ((Activity)context).finish();
            }
            return;
        }
        AlertDialog alertDialog =  new AlertDialog.Builder(context).create();
        String message = LightCache.getInstance(context).get("zxy.202783");
        alertDialog.setMessage(TextUtils.isEmpty(message)? context.getResources().getString(R.string.sure_save_to_local) : message);
        String yes = LightCache.getInstance(context).get("zxy.202787");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, TextUtils.isEmpty(yes) ? context.getResources().getString(R.string.media_yes) : yes, (dialog, which) -> {
            if(context instanceof Activity){
                ((Activity)context).finish();
            }
        });
        String no = LightCache.getInstance(context).get("zxy.202788");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, TextUtils.isEmpty(no) ? context.getResources().getString(R.string.media_no) : no, (dialog, which) -> {
            DeleteBusiness.getIntance().add(path);
            if(context instanceof Activity){
                ((Activity)context).finish();
            }
        });
        alertDialog.show();
    }

    public static class Holder{
        private static final DeleteBusiness instance = new DeleteBusiness();
    }

}
