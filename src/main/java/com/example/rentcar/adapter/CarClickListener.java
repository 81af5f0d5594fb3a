package com.example.rentcar.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.rentcar.ui.CarDetails;

/**
 * Opens CarDetails when a car image is tapped, with the "carId" read from the hidden id view that
 * GarageAdapter adds just before the image.
 */
class CarClickListener
    implements View.OnClickListener
{
    final GarageAdapter owner;

    CarClickListener(GarageAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.owner.context, CarDetails.class);
        ViewGroup strip = (ViewGroup) v.getParent();
        intent.putExtra("carId", ((TextView) strip.getChildAt(strip.indexOfChild(v) - 1)).getText().toString());
        this.owner.context.startActivity(intent);
    }
}
