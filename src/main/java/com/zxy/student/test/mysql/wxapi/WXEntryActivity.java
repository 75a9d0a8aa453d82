/*
 * Concrete WeChat callback activity that inherits all of its behaviour from EntryActivity.
 */
package com.zxy.student.test.mysql.wxapi;

public class WXEntryActivity extends EntryActivity {

}
