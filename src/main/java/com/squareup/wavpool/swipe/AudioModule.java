/*
 * Dagger module that wires the swipe decoding path. SampleFeeder wraps the SampleProcessor,
 * EventDataForwarder wraps the SwipeEventLogger, and both are passed with the other dependencies
 * into a SquarewaveDecoder, which is also bound as the carrier-detect listener. The nested Real
 * module binds EventDataListener to the forwarder and HeadsetConnectionListener to the Android
 * implementation.
 */
package com.squareup.wavpool.swipe;

import com.squareup.badbus.BadEventSink;
import com.squareup.cardreader.CardReaderId;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.SwipeEventLogger;
import com.squareup.squarewave.EventDataForwarder;
import com.squareup.squarewave.EventDataListener;
import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gum.SampleProcessor;
import com.squareup.thread.executor.MainThread;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.ExecutorService;

@dagger.Module public abstract class AudioModule {

    @Provides static EventDataForwarder provideEventDataForwarder(SwipeEventLogger logger) {
        return new EventDataForwarder(logger);
    }

    @Provides static SampleFeeder provideSampleFeeder(SampleProcessor sampleProcessor) {
        return new SampleFeeder(sampleProcessor);
    }

    /**
     * The constructor takes readerTypeProvider before cardReaderId, the reverse of this method's
     * parameter order, so reordering here must keep the two matched.
     */
    @Provides static SquarewaveDecoder provideSquarewaveDecoder(Crashnado crashnado,
                                                                BadEventSink bus,
                                                                SwipeBus swipeBus,
                                                                MainThread mainThread,
                                                                SampleFeeder sampleFeeder,
                                                                SignalDecoder decoder,
                                                                ExecutorService decoderExecutor,
                                                                SampleProcessor sampleProcessor,
                                                                EventDataForwarder eventDataForwarder,
                                                                SwipeEventLogger logger,
                                                                CardReaderId cardReaderId,
                                                                ReaderTypeProvider readerTypeProvider,
                                                                HeadsetConnectionListener headsetListener) {
        return new SquarewaveDecoder(crashnado,
                bus,
                swipeBus,
                mainThread,
                sampleFeeder,
                decoder,
                decoderExecutor,
                sampleProcessor,
                eventDataForwarder,
                logger,
                readerTypeProvider,
                cardReaderId,
                headsetListener);
    }

    /**
     * Requests for the carrier-detect listener resolve to whatever SquarewaveDecoder this
     * component provides, since Binds adds no new instance.
     */
    @Binds abstract EventDataForwarder.OnCarrierDetectedListener provideOnCarrierDetectListener(
            SquarewaveDecoder decoder);

    /**
     * AudioModule declares no includes, so a component must add this nested module itself to get
     * these two bindings.
     */
    @dagger.Module public abstract static class Real {

        @Binds abstract EventDataListener provideEventDataListener(EventDataForwarder forwarder);

        @Binds abstract HeadsetConnectionListener provideHeadsetConnectionListener(
                AndroidHeadsetConnectionListener headsetConnectionListener);
    }
}
