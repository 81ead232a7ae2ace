/*
 * Holds one product record as 28 string fields, each with a plain getter and setter and no checks,
 * so every value is text and stays null until set. The field set is the same as in
 * NewGoodsListBean and MenuAndGoodsListBean.DataBean.ListBean, but the three classes share no
 * type, so moving a record between them means copying each field by hand.
 */
package com.solnera.taoke.taoke.bean;

/**
 * Getter and setter names carry the snake_case field names unchanged, so a serializer that works
 * through accessors sees properties such as goods_id. Renaming a field or an accessor changes that
 * property name.
 */
public class GoodsThreeInfoBean {

    private String src;
    private String add_time;
    private String gold;
    private String type;
    private String abroad;
    private String tkjd_id;
    private String tqg;
    private String jhs;
    /**
     * id and goods_id are separate fields; neither is derived from the other.
     */
    private String id;
    private String goods_id;
    private String goods_name;
    private String freight;
    /**
     * This field, price_coupons and price are independent strings. Nothing here derives one from
     * the others or checks that they agree, so changing price leaves this value as it was.
     */
    private String price_after_coupons;
    private String price_coupons;
    /**
     * The quan_ fields are stored and returned verbatim. That includes quan_expired_time, which is
     * a string, so any date comparison needs the caller to parse it first.
     */
    private String quan_link;
    private String quan_ling;
    private String quan_zhong;
    private String quan_shengyu;
    private String quan_expired_time;
    private String quan_guid_content;
    private String cate_name;
    private String cate_id;
    /**
     * Flagship is a String, so whatever value is set is kept as it is; there is no boolean form.
     */
    private String flagship;
    /**
     * Sales is text as well. Sorting it numerically needs parsing, since string order puts "100"
     * before "20".
     */
    private String sales;
    private String pic;
    private String price;
    private String quan_note;
    private String goods_url;

    public String getAbroad() {
        return abroad;
    }

    public String getGold() {
        return gold;
    }

    public String getJhs() {
        return jhs;
    }

    public String getTkjd_id() {
        return tkjd_id;
    }

    public String getTqg() {
        return tqg;
    }

    public String getType() {
        return type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getFlagship() {
        return flagship;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_after_coupons() {
        return price_after_coupons;
    }

    public String getPrice_coupons() {
        return price_coupons;
    }

    public String getQuan_expired_time() {
        return quan_expired_time;
    }

    public String getQuan_guid_content() {
        return quan_guid_content;
    }

    public String getQuan_ling() {
        return quan_ling;
    }

    public String getQuan_link() {
        return quan_link;
    }

    public String getQuan_note() {
        return quan_note;
    }

    public String getQuan_shengyu() {
        return quan_shengyu;
    }

    public String getQuan_zhong() {
        return quan_zhong;
    }

    public String getSales() {
        return sales;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Setters accept null and store it; no setter trims, parses or rejects its input.
     */
    public void setAbroad(String abroad) {
        this.abroad = abroad;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setFlagship(String flagship) {
        this.flagship = flagship;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJhs(String jhs) {
        this.jhs = jhs;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_after_coupons(String price_after_coupons) {
        this.price_after_coupons = price_after_coupons;
    }

    public void setPrice_coupons(String price_coupons) {
        this.price_coupons = price_coupons;
    }

    public void setQuan_expired_time(String quan_expired_time) {
        this.quan_expired_time = quan_expired_time;
    }

    public void setQuan_guid_content(String quan_guid_content) {
        this.quan_guid_content = quan_guid_content;
    }

    public void setQuan_ling(String quan_ling) {
        this.quan_ling = quan_ling;
    }

    public void setQuan_link(String quan_link) {
        this.quan_link = quan_link;
    }

    public void setQuan_note(String quan_note) {
        this.quan_note = quan_note;
    }

    public void setQuan_shengyu(String quan_shengyu) {
        this.quan_shengyu = quan_shengyu;
    }

    public void setQuan_zhong(String quan_zhong) {
        this.quan_zhong = quan_zhong;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTkjd_id(String tkjd_id) {
        this.tkjd_id = tkjd_id;
    }

    public void setTqg(String tqg) {
        this.tqg = tqg;
    }

    public void setType(String type) {
        this.type = type;
    }

}
