/*
 * Holds a user's profile as received from the server and cached locally, and it is Serializable so
 * it can travel as a route argument. Only nick, pro, city, occupation, motion and height have
 * setters. EditInfoActivity sets exactly these six on the cached copy after a successful save.
 */
package com.dasc.base_self_innovate.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（作为 ARouter 参数传递，所以可序列化）
 */
public class UserVo implements Serializable {

    /**
     * A userId of 0 means no logged-in user. LoginActivity checks this value to choose between the
     * main page and WeChat login.
     */
    private long userId;
    private String nick;
    private String face;
    private String pro;
    private String city;
    private String occupation;
    private String imId;
    private String motion;
    private int sex;
    private int age;
    /**
     * A height of 0 means not filled in. EditInfoActivity shows 0 as a blank field and saves a
     * blank field back as 0.
     */
    private int height;
    private int vip;
    private int greetState;
    private long vipEndTime;
    private long birth;
    /**
     * getPhotoList returns this list as held, so callers share the same object.
     */
    private List<String> photoList;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getImId() {
        return imId;
    }

    public String getMotion() {
        return motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVip() {
        return vip;
    }

    public int getGreetState() {
        return greetState;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public long getBirth() {
        return birth;
    }

    public List<String> getPhotoList() {
        return photoList;
    }
}
