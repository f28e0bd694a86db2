package com.raldadex.commonui.eventbus;

/**
 * Marker for everything that travels on the {@link BusManager} bus; subscribers receive it in
 * their {@link Subscribe} methods and check the concrete type.
 */
public interface IEvent {
}
