package com.example.rentcar.ui;

import android.app.Activity;

public class Setting extends Activity {
}
