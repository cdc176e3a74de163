package com.bellelor.zhuawawa.activity;

// TODO(lead): skeleton so the tree compiles; its issue writes it.
public class GameActivity2 extends BaseAppCompatActivity {
}
