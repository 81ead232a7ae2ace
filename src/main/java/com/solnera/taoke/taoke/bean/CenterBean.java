/*
 * Two-level holder in which CenterBean wraps a single CenterInfoBean, and the inner class carries
 * twenty-six values as plain properties. Neither class checks or converts anything. Every inner
 * field is text except weidu, so any value a caller needs as a number must be parsed from its
 * string.
 */
package com.solnera.taoke.taoke.bean;

public class CenterBean  {

    /**
     * This is the only field of the outer class, and it stays null until setCenter_info is called.
     */
    private CenterInfoBean center_info;

    /**
     * Returns null when no inner object was set, so chained calls such as getCenter_info().getId()
     * need a null check first.
     */
    public CenterInfoBean getCenter_info() {
        return center_info;
    }

    /**
     * Stores the given object itself, so later changes made through its setters show up via
     * getCenter_info().
     */
    public void setCenter_info(CenterInfoBean center_info) {
        this.center_info = center_info;
    }

    /**
     * The class is static, so it can be created without a CenterBean instance and holds no
     * reference to one.
     */
    public static  class CenterInfoBean {

        /**
         * All String fields start as null, and nothing here supplies defaults, trims text or
         * checks its format.
         */
        private String id;
        private String user_login;
        private String count;
        private String yue;
        private String jifen;
        private String kefu_qq;
        private String kefu_wx;
        private String kefu_phone;
        private String my_link;
        private String img;
        /**
         * p_x and p_y are separate strings, and nothing ties them together or requires both to be
         * set.
         */
        private String p_x;
        private String p_y;
        private String notice;
        /**
         * Like every other field here, this is text, so it can be compared as a number only after
         * a caller parses it.
         */
        private String tixian_limit;
        private String jifen_minimum;
        private String jifen_exchange;
        private String choujiang_kaiguan;
        private String charge_mark;
        private String fenxiao_mark;
        private String double_mark;
        private String invite_code;
        private String haibao_img;
        private String codewithdrawals;
        private String day_limit;
        /**
         * This is the one primitive field, so it reads 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int weidu;
        private String rule;

        public String getCharge_mark() {
            return charge_mark;
        }

        public String getChoujiang_kaiguan() {
            return choujiang_kaiguan;
        }

        public String getCodewithdrawals() {
            return codewithdrawals;
        }

        public String getCount() {
            return count;
        }

        public String getDay_limit() {
            return day_limit;
        }

        public String getDouble_mark() {
            return double_mark;
        }

        public String getFenxiao_mark() {
            return fenxiao_mark;
        }

        public String getHaibao_img() {
            return haibao_img;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getJifen() {
            return jifen;
        }

        public String getJifen_exchange() {
            return jifen_exchange;
        }

        public String getJifen_minimum() {
            return jifen_minimum;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public String getKefu_qq() {
            return kefu_qq;
        }

        public String getKefu_wx() {
            return kefu_wx;
        }

        public String getMy_link() {
            return my_link;
        }

        public String getNotice() {
            return notice;
        }

        public String getP_x() {
            return p_x;
        }

        public String getP_y() {
            return p_y;
        }

        public String getRule() {
            return rule;
        }

        public String getTixian_limit() {
            return tixian_limit;
        }

        public String getUser_login() {
            return user_login;
        }

        public int getWeidu() {
            return weidu;
        }

        public String getYue() {
            return yue;
        }

        public void setCharge_mark(String charge_mark) {
            this.charge_mark = charge_mark;
        }

        public void setChoujiang_kaiguan(String choujiang_kaiguan) {
            this.choujiang_kaiguan = choujiang_kaiguan;
        }

        public void setCodewithdrawals(String codewithdrawals) {
            this.codewithdrawals = codewithdrawals;
        }

        /**
         * Stores the text as given, so an empty or non-numeric string is accepted like any other.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public void setDay_limit(String day_limit) {
            this.day_limit = day_limit;
        }

        public void setDouble_mark(String double_mark) {
            this.double_mark = double_mark;
        }

        public void setFenxiao_mark(String fenxiao_mark) {
            this.fenxiao_mark = fenxiao_mark;
        }

        public void setHaibao_img(String haibao_img) {
            this.haibao_img = haibao_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public void setJifen_exchange(String jifen_exchange) {
            this.jifen_exchange = jifen_exchange;
        }

        public void setJifen_minimum(String jifen_minimum) {
            this.jifen_minimum = jifen_minimum;
        }

        public void setKefu_phone(String kefu_phone) {
            this.kefu_phone = kefu_phone;
        }

        public void setKefu_qq(String kefu_qq) {
            this.kefu_qq = kefu_qq;
        }

        public void setKefu_wx(String kefu_wx) {
            this.kefu_wx = kefu_wx;
        }

        public void setMy_link(String my_link) {
            this.my_link = my_link;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setP_x(String p_x) {
            this.p_x = p_x;
        }

        public void setP_y(String p_y) {
            this.p_y = p_y;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setTixian_limit(String tixian_limit) {
            this.tixian_limit = tixian_limit;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public void setWeidu(int weidu) {
            this.weidu = weidu;
        }

        public void setYue(String yue) {
            this.yue = yue;
        }
    }

}
