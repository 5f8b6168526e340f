/*
 * Keeps a registry of StartsAndStops components and a running flag. onResume sets the flag and
 * calls onStart on each component, and onPause clears it and calls onStop on each. A component
 * added later is brought into the current state at once.
 */
package com.squareup.cardreader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Qualifier;

import timber.log.Timber;

/**
 * Tells registered components to start their work on resume and to stop it on pause.
 */
public class CardReaderPauseAndResumer
{
    /**
     * Insertion order decides call order on resume and pause; adding an equal component again
     * keeps one entry.
     */
    private final Set<StartsAndStops> startsAndResumes = new LinkedHashSet<>();
    private boolean isRunning = false;

    public interface StartsAndStops
    {
        void onStart ();
        void onStop ();
    }

    @Retention (RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface Running {}

    public void addStartsAndStops (StartsAndStops startsAndStops)
    {
        // Syncs even a component that was already present, so a repeat add calls onStart or onStop
        // again; before any resume, a new component gets onStop.
        startsAndResumes.add (startsAndStops);
        if (isRunning)
        {
            startsAndStops.onStart ();
        }
        else
        {
            startsAndStops.onStop ();
        }
    }

    public void removeStartsAndStops (StartsAndStops startsAndStops)
    {
        // Removal sends no onStop to the component.
        startsAndResumes.remove (startsAndStops);
    }

    public void onResume ()
    {
        // The flag is set before the loop, so callbacks that read isRunning see true. A callback
        // that adds or removes a component during the loop makes the iterator throw
        // ConcurrentModificationException.
        isRunning = true;
        Timber.tag ("CardReaderPauseAndResumer").d ("CardReaderPauseAndResumer#onResume()");
        for (StartsAndStops startsAndStop : startsAndResumes)
        {
            startsAndStop.onStart ();
        }
    }

    public void onPause ()
    {
        isRunning = false;
        for (StartsAndStops startsAndStop : startsAndResumes)
        {
            startsAndStop.onStop ();
        }
        Timber.tag ("CardReaderPauseAndResumer").d ("CardReaderPauseAndResumer#onPause()");
    }

    public boolean isRunning ()
    {
        return isRunning;
    }
}
