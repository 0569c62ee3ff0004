package com.solrolia.ECOC_2017;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    private long lastBackEventTime = 0 ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        loadUrl(launchUrl);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Search and sessions views switch the bottom toolbar to its first item, home exits, and
        // any other view navigates back.
        String javascriptParaHacerBack = "javascript:" +
                "console.log(MyApp.app.currentNavigation.getActiveItem().xtype);" +
                "if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else   " +
                    "{ if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else     " +
                        "{ if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }     " +
                    "}" +
                "}" ;

        boolean hagoBack = false ;
        boolean isDown = false ;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            isDown = true;
        } else {
            // Si no es un back, pasamos al KeyDown como siempre
            return super.onKeyDown(keyCode, event);
        }

        if (isDown) {
            // Presses within 400 ms of the last accepted one are ignored, and only accepted
            // presses move the timestamp.
            if ((event.getEventTime() - lastBackEventTime) > 400) {
                // nos libramos de los eventos de back duplicados o falsos
                lastBackEventTime = event.getEventTime() ;
                hagoBack = true ;
            }
        }
        if (hagoBack) {     // Si se metia por este camino porque era un Back Button tampoco quiero que se me cierre la app.
            super.loadUrl(javascriptParaHacerBack) ;
        }
        // Consuming every back press keeps the activity open, so the app only closes through the
        // script's exitApp call on the home view.
        return true ;


    }
}
