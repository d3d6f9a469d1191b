package com.obvetor.shouft.merchants.model;

/**
 * EventBus payload; subscribers compare type with equals, so a null type matches nothing.
 */
public class EventMessage {

    private String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
