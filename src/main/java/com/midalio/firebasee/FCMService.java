package com.midalio.firebasee;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Class which start firebase service
 * This class extends the FirebaseInstanceIdService
 */
public class FCMService extends FirebaseInstanceIdService{

    /**
     * Method will be called when new token refresh id provided
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token is only written to the log here. This method passes it nowhere else,
        // so any use of the token has to read it elsewhere.
        Log.d("new Token Refresh", "token : " + refreshedToken);
    }

}
