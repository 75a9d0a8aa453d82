/*
 * Builds Gensee InitParam objects for PC publishing, playback, mobile joining and on-demand
 * viewing from a detail bean plus user data. Each method takes the domain and the service type
 * from the attendee join URL: the text after the first "//" is split on "/", the host becomes the
 * domain, and the next segment picks the WEBCAST or TRAINING branch. Any other segment, any empty
 * required value, or any exception returns null. The methods differ only in which token or
 * password they use. Only initPcPublishParams also stores its result in the shared DemoConfig
 * singleton, so code that reads DemoConfig later sees the last PC-publish parameters.
 */
package com.zxy.gensee.business.live.bean;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.zxy.gensee.utils.DemoConfig;

public class InitParamsProvider {

    public InitParam initPcPublishParams(GenssInitBean genssInitBean, GenseeDetailBean msg) {
        // kept outside the try so a failure after creation still returns the partly filled param
        InitParam initParam = null;
        try {
            String[] split = msg.getAttendeeJoinUrl().split("//")[1].split("/");
            String type = split[1];

            String strDomain;
            String strLiveId;
            String strNickName;
            String strJoinPwd;

            // The type match is case-sensitive and exact, so "Webcast" falls through both branches
            // and the method returns null.
            if ("webcast".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                strJoinPwd = msg.getAttendeeToken();
                // Only empty strings are rejected here; a null webcast id or name is not equal to
                // "" and passes into the param.
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                // Blank login account, login password and K are set explicitly, so the join
                // depends on the nickname and the join password alone.
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.WEBCAST);
                initParam.setUserId(genssInitBean.getUid());
                // Runs only after every field is set, so the singleton never receives a half-built
                // param from this branch unless a setter throws.
                DemoConfig.getIns().setInitParam(initParam);
            } else if ("training".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                // Training rooms use the client attendee token as the join password; the webcast
                // branch uses the plain attendee token.
                strJoinPwd = msg.getClientAttendeeToken();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.TRAINING);
                initParam.setUserId(genssInitBean.getUid());
                DemoConfig.getIns().setInitParam(initParam);
            }
            // Reached with initParam still null when the type is neither "webcast" nor "training".
            return initParam;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return initParam;
    }

    /**
     * Builds the same parameters as initPcPublishParams but leaves DemoConfig untouched, so
     * calling it has no shared side effect.
     */
    public InitParam initPlayerParams(GenssInitBean genssInitBean, GenseeDetailBean msg) {
        InitParam initParam = null;
        try {
            String[] split = msg.getAttendeeJoinUrl().split("//")[1].split("/");
            String type = split[1];

            String strDomain;
            String strLiveId;
            String strNickName;
            String strJoinPwd;

            if ("webcast".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                strJoinPwd = msg.getAttendeeToken();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.WEBCAST);
                initParam.setUserId(genssInitBean.getUid());
            } else if ("training".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                strJoinPwd = msg.getClientAttendeeToken();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.TRAINING);
                initParam.setUserId(genssInitBean.getUid());
            }
            return initParam;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return initParam;
    }


    /**
     * 获取设置第三方接口初始化参数
     */
    public InitParam initMobileParams(GenssInitBean genssInitBean, GenseeDetailBean msg, boolean isMaster) {

        // Unlike the other builders, this one picks the join password by role: the organizer token
        // when isMaster is true, otherwise the attendee token, in both the webcast and the
        // training branch.
        InitParam initParam = null;
        try {
            String[] split = msg.getAttendeeJoinUrl().split("//")[1].split("/");
            String type = split[1];
            String strDomain;
            String strLiveId;
            String strNickName;
            String strJoinPwd;
            if ("webcast".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                strJoinPwd = isMaster ? msg.getOrganizerToken() : msg.getAttendeeToken();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.WEBCAST);
                initParam.setUserId(genssInitBean.getUid());
            } else if ("training".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                strNickName = genssInitBean.getName();
                strJoinPwd = isMaster ? msg.getOrganizerToken() : msg.getAttendeeToken();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(strNickName)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                initParam.setLiveId(strLiveId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setNickName(strNickName);
                initParam.setJoinPwd(strJoinPwd);
                initParam.setK("");
                initParam.setServiceType(ServiceType.TRAINING);
                initParam.setUserId(genssInitBean.getUid());
            }
            return initParam;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }
        return initParam;
    }

    /**
     * 初始化vod参数
     */
    public InitParam initVodeParams(GenseeDetailBean msg, long uid, String name, String vodPwd, String vodId) {
        // 设置直播室的基本信息
        InitParam initParam = null;
        try {
            // Only the domain and the room type come from the live join URL here; the other values
            // arrive as arguments.
            String[] split = msg.getAttendeeJoinUrl().split("//")[1].split("/");
            String type = split[1];
            String strDomain;
            String strLiveId;
            if ("webcast".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();

                // The webcast id is tested for emptiness but never stored; the live id set below
                // comes from the vodId argument.
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(name)) {
                    return null;
                }
                initParam = new InitParam();
                initParam.setDomain(strDomain);
                // vodId is not checked for emptiness, so an empty or null vodId still yields a
                // non-null param.
                initParam.setLiveId(vodId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                // Access uses the vod password instead of a join password, and K is not set on
                // this path.
                initParam.setVodPwd(vodPwd);
                initParam.setNickName(name);
                initParam.setServiceType(ServiceType.WEBCAST);
                initParam.setUserId(uid);
            } else if ("training".equals(type)) {
                strDomain = split[0];
                strLiveId = msg.getWebCastId();
                if ("".equals(strDomain) || "".equals(strLiveId) || "".equals(name)) {
                    return null;
                }
                initParam = new InitParam();
                // Same settings as the webcast branch; only the service type differs.
                initParam.setDomain(strDomain);
                initParam.setLiveId(vodId);
                initParam.setLoginAccount("");
                initParam.setLoginPwd("");
                initParam.setVodPwd(vodPwd);
                initParam.setNickName(name);
                initParam.setServiceType(ServiceType.TRAINING);
                initParam.setUserId(uid);
            }
            return initParam;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {

        }
        return initParam;
    }

}
