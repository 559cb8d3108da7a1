/*
 * Starts FloatingService from the launcher and finishes at once in onCreate, so no screen is ever
 * shown and only the service stays running.
 */
package net.dalvira.gohelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher entry: starts FloatingService and finishes.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, FloatingService.class));
        finish();
    }
}
