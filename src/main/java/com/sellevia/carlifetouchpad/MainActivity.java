/*
 * Turns touches on a panel into broadcast intents that drive a simulated pointer, and gives three
 * buttons that each broadcast a fixed action with no extras. On press, the touch listener records
 * the start point. Each move then broadcasts the whole-pixel offset from a running reference
 * point, and the reference advances by that same offset. A release within 15 pixels of the press
 * point broadcasts a click instead.
 */
package com.sellevia.carlifetouchpad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The three button listeners differ only in the action string they broadcast.
        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("carlife.point.simulation_back");
                sendBroadcast(intent);
            }
        });

        findViewById(R.id.carlifebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("carlife.point.simulation_home_carlife");
                sendBroadcast(intent);
            }
        });

        findViewById(R.id.carlinkbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("carlife.point.simulation_home_zs");
                sendBroadcast(intent);
            }
        });

        findViewById(R.id.touchpanel).setOnTouchListener(new View.OnTouchListener() {

            // x1/y1 form the moving reference for deltas, while ox1/oy1 keep the press point for
            // the click test; as fields of one listener instance they persist across the events of
            // a gesture.
            private float x1,y1,x2,y2,ox1,oy1;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int deltaX, deltaY;
                // Actions that match no case, such as cancel, fall through and return true.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        x1 = motionEvent.getRawX();
                        y1 = motionEvent.getRawY();
                        ox1 = motionEvent.getRawX();
                        oy1 = motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = motionEvent.getRawX();
                        y2 = motionEvent.getRawY();
                        // A release close to the press point counts as a click
                        int distance = (int) Math.sqrt(Math.abs(ox1 -x2) * Math.abs(ox1 -x2) + Math.abs(oy1 -y2) * Math.abs(oy1 -y2));
                        // Example: a press at (100,100) and a release at (109,112) give
                        // sqrt(81+144) = 15, which is not below 15, so no click is sent.
                        if (distance < 15){
                            Intent intent = new Intent("carlife.point.simulation_click");
                            sendBroadcast(intent);
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x2 = motionEvent.getRawX();
                        y2 = motionEvent.getRawY();
                        // The int cast truncates toward zero; what it drops stays in the gap
                        // between x2/y2 and the reference point, so it carries into the next delta.
                        deltaX = (int) (x2-x1);
                        deltaY = (int) (y2-y1);
                        Log.i("MouseTesting","Current X: " + deltaX + " Y: " + deltaY);
                        Intent intent = new Intent("carlife.point.simulation_point");
                        intent.putExtra("delta_x",deltaX);
                        intent.putExtra("delta_y",deltaY);
                        sendBroadcast(intent);
                        // Example: with x1 = 10 and a move to 13.7, deltaX is 3 and x1 becomes 13;
                        // a move to 14.2 then gives a delta of 1.
                        x1 += deltaX;
                        y1 += deltaY;
                        break;
                }
                // Returning true for the down event keeps the move and up events of the gesture
                // coming to this listener.
                return true;
            }
        });
    }
}
