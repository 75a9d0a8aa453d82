// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.callback;

import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.PduDoc;
import com.gensee.pdu.PduPage;

/** Document events of an RtSdk room. */
public interface IDocCallBack {
    void onDocJoinConfirm(boolean joined);

    void onDocOpened(PduDoc doc);

    void onDocClosed(int docId);

    void onDocPageSize(int docId, int pageNum);

    void onPageChanged(int docId, int pageId, int pageNum, int step);

    void onDocGotoPage(int result, int docId, int pageId);

    void onDocPageReady(int docId, PduPage page, byte[] data);

    void onDocReceiveAnno(int docId, int ver, AbsAnno anno);

    void onDocRemoveAnno(int result, int ver, long annoId);

    void onDocGotoAnimation(int animMode, int docId, int pageId);

    void onDocUploadStatus(int result, int status);

    void onDocRename(int result, String old);

    void onDocSavedOnServer(int docId, boolean saveLocal, boolean result);
}
