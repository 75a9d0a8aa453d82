/* Stand-in for the pelvador live SDK, which no registry serves: where the user comes from. */
package com.pelvador.business.data.source;

import com.pelvador.business.data.UserInfo;

public interface UserInfoDataSource {
    interface UserInfoCallback {
        void onSuccess(UserInfo info);

        void onError(int errorCode, String errorMsg);
    }
}
