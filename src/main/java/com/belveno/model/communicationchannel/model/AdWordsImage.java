package com.belveno.model.communicationchannel.model;

/**
 * Model definition for AdWordsImage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON
 * that is transmitted over HTTP when working with the communication_channel.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class AdWordsImage extends com.google.api.client.json.GenericJson {

}
