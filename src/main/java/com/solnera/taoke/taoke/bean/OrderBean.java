/*
 * Models a response envelope whose data block holds a list of order records. The outer fields are
 * the same as in MenuAndGoodsListBean: referer and state as text, and status as an int. Orders are
 * read through getData().getOrder_list(). data and the list stay null until set, and the list is
 * returned as the stored object, so changes a caller makes to it show up in this bean.
 */
package com.solnera.taoke.taoke.bean;

import java.util.List;

public class OrderBean {

    private DataBean data;
    private String referer;
    private String state;
    /**
     * An int that reads 0 when never set; it is unrelated to the String status carried by each
     * order.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getReferer() {
        return referer;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built without an outer OrderBean; it wraps only the order list.
     */
    public static class DataBean {
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * One order: twelve string fields with passthrough accessors, each null until set.
         */
        public static class OrderListBean {

            private String id;
            /**
             * uid is stored beside id and goods_id, and no link between them is checked.
             */
            private String uid;
            private String goods_id;
            private String goods_name;
            private String pic_url;
            /**
             * price and price_coupon are separate strings; nothing here derives one from the other
             * or checks one against the other.
             */
            private String price;
            private String tkjd_id;
            private String coupon_url;
            private String goods_url;
            private String price_coupon;
            /**
             * create_time is text in whatever form it was set, so ordering orders by time requires
             * parsing it.
             */
            private String create_time;
            /**
             * This status is a String, unlike the int status on the envelope, so the two cannot be
             * compared without conversion.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPrice() {
                return price;
            }

            public String getTkjd_id() {
                return tkjd_id;
            }

            public String getCoupon_url() {
                return coupon_url;
            }

            public String getGoods_url() {
                return goods_url;
            }

            public String getPrice_coupon() {
                return price_coupon;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTkjd_id(String tkjd_id) {
                this.tkjd_id = tkjd_id;
            }

            public void setCoupon_url(String coupon_url) {
                this.coupon_url = coupon_url;
            }

            public void setGoods_url(String goods_url) {
                this.goods_url = goods_url;
            }

            public void setPrice_coupon(String price_coupon) {
                this.price_coupon = price_coupon;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
