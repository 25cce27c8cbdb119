package com.seldara.cheaphotels.ui.stays;

import be.a0;

import com.seldara.cheaphotels.model.DestinationModel;

import db.q_2;

import hb.d_2;

import java.util.List;

import jb.e_2;
import jb.i_2;

import pb.p;

/**
 * Coroutine that publishes the destinations loaded from the database
 * to the destinations live data of the StaysViewModel.
 */
@e_2(c = "com.seldara.cheaphotels.ui.stays.StaysViewModel$checkdb$1$1", f = "StaysViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveDestinationsCoroutine extends i_2 implements p {

    /**
     * The instance of the StaysViewModel.
     */
    public final StaysViewModel model;
    /**
     * The list of destinations to publish.
     */
    public final List<DestinationModel> destinations;

    /**
     * Constructs a new SaveDestinationsCoroutine.
     *
     * @param model        The instance of the StaysViewModel.
     * @param destinations The list of destinations to publish.
     * @param continuation The continuation.
     */
    public SaveDestinationsCoroutine(StaysViewModel model, List<DestinationModel> destinations, d_2<? super SaveDestinationsCoroutine> continuation) {
        // destinations is kept by reference, not copied. The caller builds a fresh list per load
        // and does not change it afterwards.
        super(2, (d_2) continuation);
        this.model = model;
        this.destinations = destinations;
    }

    @Override
    public final d_2<q_2> create(Object value, d_2<?> completion) {
        // Each new instance carries the same model and the same list. Only the continuation
        // differs, so restarting publishes identical data.
        return (d_2<q_2>) (d_2) new SaveDestinationsCoroutine(model, destinations, (d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveDestinationsCoroutine) (Object) create((a0) scope, (d_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o7.d_2.x0(value);
        // This replaces the value in destinationsData; it does not merge with it. Observers of
        // destinations receive this exact list.
        model.destinationsData.k(destinations);
        return q_2.a;
    }
}
