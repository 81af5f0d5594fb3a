package com.example.rentcar.adapter;

import android.content.Intent;
import android.view.View;

import com.example.rentcar.ui.CarDetails;

/**
 * Opens CarDetails when a car image is tapped. The intent carries no extras.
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
        this.owner.context.startActivity(intent);
    }
}
