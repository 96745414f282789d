package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cyteza.globalmls.old.utils.Logger;
import com.belveno.model.communicationchannel.Communicationchannel;

/**
 * Runs requests on its own looper thread; subclasses create handler in onLooperPrepared and post
 * one reply per request to handlerResponse.
 */
public abstract class BaseAPIHandler extends HandlerThread {
    private static String TAG = BaseAPIHandler.class.getSimpleName();

    protected Handler handler;
    protected Handler handlerResponse;
    protected Communicationchannel connection;
    protected boolean isStoped;

    public BaseAPIHandler(String name) {
        super(name);
    }

    public void sendRequest(Bundle bundle) {
        // handler is set only after the looper is prepared, so calls made right after start() poll
        // once a second until it exists; this blocks the caller.
        while (handler == null) {
            try {
                Logger.w(TAG,"Esperando disponibilidad del HandlerThread");
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Message msg = handler.obtainMessage();
        if (msg == null){
            msg = new Message();
        }

        msg.setData(bundle);
        handler.sendMessage(msg);
    }


    public void stopHandler(){
        // Set first so a request already being handled or still queued sees isStoped and drops its
        // reply instead of posting it.
        this.isStoped = true;
        // quitSafely lets messages already due finish, so the fields they read are cleared on the
        // looper after them; calling stop before the looper is prepared throws because handler is
        // still null.
        handler.post(() -> {
            handlerResponse = null;
            connection = null;
        });
        handler.getLooper().quitSafely();
        handler = null;
    }


}
