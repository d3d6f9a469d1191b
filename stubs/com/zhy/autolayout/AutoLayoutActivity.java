/*
 * Stand-in for AutoLayout's activity (com.zhy:autolayout, not served): a pass-through on
 * AppCompatActivity; the library's scaling of layouts to a design size is not reproduced.
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
