/*
 * Passes the adapter position of a tapped list row to whoever handles the tap.
 */
package com.workout.app.core.util;

/**
 * Row taps of the lists, with the tapped position.
 */
public interface ActivityClickListener {
    void onItemClick(int position);
}
