/*
 * Gson fills one sign-in rule from the rules JSON by field name: an id and optional share info
 * whose scene list carries codes. A field the JSON lacks stays null, as shareInfo does for a rule
 * without it.
 */
package com.xinhuamm.basic.dao.model.response.user;

import java.util.List;

/** A sign-in activity rule; its share info lists the scenes it serves. */
public class ActivitySignInRuleBean {

    private String id;
    private ShareInfoBean shareInfo;

    public String getId() {
        return id;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfoBean {
        private List<SceneBean> sceneList;

        public List<SceneBean> getSceneList() {
            return sceneList;
        }
    }

    public static class SceneBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
