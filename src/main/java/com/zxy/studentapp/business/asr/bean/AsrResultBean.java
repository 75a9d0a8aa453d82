/*
 * Mirrors the partial-result parameters: the result type, then origin_result.result.word; the
 * field names stand as the keys they are read from.
 */
package com.zxy.studentapp.business.asr.bean;

import java.util.List;

/**
 * The parameters of the engine's "asr.partial" event.
 */
public class AsrResultBean {
    private String result_type;
    private OriginResult origin_result;

    public String getResult_type() {
        return result_type;
    }

    public OriginResult getOrigin_result() {
        return origin_result;
    }

    public static class OriginResult {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        /**
         * Entries are typed Object, so callers must check or convert each one.
         */
        private List<Object> word;

        public List<Object> getWord() {
            return word;
        }
    }
}
