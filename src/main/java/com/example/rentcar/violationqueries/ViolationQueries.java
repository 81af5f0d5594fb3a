package com.example.rentcar.violationqueries;

import android.app.Activity;

public class ViolationQueries extends Activity {
}
