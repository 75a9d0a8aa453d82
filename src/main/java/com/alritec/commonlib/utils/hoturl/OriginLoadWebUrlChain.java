/*
 * Last link of the loader chain, which always returns the bundled page URL. Before that, it sets
 * the global domain from the bundled index.html and starts the background update check with the
 * bundled version. Failures in these steps are printed and ignored.
 */
package com.alritec.commonlib.utils.hoturl;

import android.content.Context;

import com.alritec.commonlib.GlobalConstants;

public class OriginLoadWebUrlChain extends BaseChain {

    public OriginLoadWebUrlChain(BaseChain baseChain,Context context) {
        super(baseChain,context);
    }

    @Override
    public String loadUrl() {
        try {
            String s = AssetsUtils.getString("www/index.html",mContext);
            GlobalConstants.DOMAIN=StrUtils.getJsonUrl(StrUtils.regexDomain(s));
            judgeDownload(GlobalConstants.DOMAIN,StrUtils.regexVersion(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
            return ORIGIN_URL;


    }
}
