/*
 * Defines result codes with readable messages. Codes 0 to 5 are general outcomes, 1000 is a system
 * error, and 10001 to 10007 are specific refusals. getMessageById turns a numeric code back into
 * its message.
 */
package com.bellelor.zhuawawa.enumtype;

public enum ReturnResultEnum {
    sucess(0, "成功"),
    fail(1, "失败"),
    no_info(2,"没有该信息"),
    not_enough(3,"数量不够"),
    not_euqal(4,"值不等"),
    relogin(5,"重新登录"),
    //1000, 系统异常
    systerm_error(1000, "系统异常"),
    //10001,"您还在其他房间排队,不允许该操作。"
    queue_in_other_room(10001,"您还在其他房间排队,不允许该操作。"),
    //10002,"单用户点击频繁"
    one_user_click_more(10002,"单用户点击频繁"),
    //10003,"没有进入房间不允许该操作"
    no_room_enter_queue(10003,"没有进入房间不允许该操作"),
                                  //10004,"该状态不能做此操作"
    order_record_state_error(10004,"该状态不能做此操作"),
    //10005,"已经领取过奖励。"
    invit_error(10005,"已经领取过奖励。"),
    //10006,"充值错误"
    recharge_error(10006,"充值错误"),
    //10007,本机可登录的账号已经达上限,请切换其他设备.
    mac_count_excessed(10007,"本机可登录的账号已经达上限,请切换其他设备."),
    /**
     * This lone semicolon closes the constant list so that the fields and methods can follow.
     */
    ;
    private int id;
    private String message;
    ReturnResultEnum(int id, String message) {
        this.id=id;
        this.message=message;
    }

    /**
     * Scans every constant in order and returns the message of the one whose id matches. Ids here
     * are all distinct, so at most one matches. For example, 10006 yields the recharge-error text,
     * and an unused code such as 6 yields null.
     */
    public static String getMessageById(int id) {
        for (ReturnResultEnum rre : values()) {
            if(rre.getId()==id){
                return rre.getMessage();
            }
        }
        return null;

    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }
}
