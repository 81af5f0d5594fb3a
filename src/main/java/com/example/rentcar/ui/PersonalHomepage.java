package com.example.rentcar.ui;

import android.app.Activity;

public class PersonalHomepage extends Activity {
}
