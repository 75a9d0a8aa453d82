package com.zxy.studentapp.business.asr.bean;

/**
 * A speech message to JS: type "asr" or "wp", a code and the content.
 */
public class JsResultBean {
    private String type;
    private String code;
    private String content;

    public static class Builder {
        private final JsResultBean bean = new JsResultBean();

        public Builder setType(String type) {
            bean.type = type;
            return this;
        }

        public Builder setCode(String code) {
            bean.code = code;
            return this;
        }

        public Builder setContent(String content) {
            bean.content = content;
            return this;
        }

        public JsResultBean Build() {
            return bean;
        }
    }
}
