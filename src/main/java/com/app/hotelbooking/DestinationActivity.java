package com.app.hotelbooking;

import androidx.appcompat.app.AppCompatActivity;

public class DestinationActivity extends AppCompatActivity {
}
