/* Stand-in for the pelvador live SDK, which no registry serves: where webinar info comes from. */
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {
    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String jsonStr, WebinarInfo info);

        void onError(int errorCode, String errorMsg);
    }
}
