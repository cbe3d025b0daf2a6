/*
 * Declares one call that asks for an SMS to a phone number.
 */
package com.norletor.haowujiayi.sms;

import com.norletor.haowujiayi.net.ApiCallback;

public interface SmsContract {

    void sendSms(String phone, int type, ApiCallback<String> callback);
}
