package com.bellelor.zhuawawa.activity;

// TODO(lead): skeleton so the tree compiles; its issue writes it.
public class AnnouncementActivity extends BaseAppCompatActivity {
}
