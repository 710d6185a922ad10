/*
 * Lets a java.net.HttpCookie, which does not implement Serializable, go through Java object
 * streams by writing its attributes one at a time in writeObject and rebuilding a new cookie from
 * them in readObject. A wrapper built with the constructor hands back the cookie it was given. A
 * wrapper produced by deserialization hands back the rebuilt copy instead.
 */
package com.cyralor.ppw.manager.net.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

class SerializableHttpCookie implements Serializable {

    /**
     * Because this field is final and transient, deserialization never assigns it, so it stays
     * null on a rebuilt instance.
     */
    private final transient HttpCookie cookie;
    /**
     * This field is set only by readObject. Its being non-null is what marks an instance as
     * deserialized.
     */
    private transient HttpCookie clientCookie;

    SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Prefers the rebuilt cookie whenever one exists. This way both constructed and deserialized
     * wrappers return a usable cookie.
     */
    HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }


    /**
     * The write order here is the stream format. readObject must read the same values in exactly
     * this sequence and with the same types (long for max-age, int for version).
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name, value, comment, commentURL, domain, path, portList;
        long maxAge;
        int version;
        boolean secure, discard;
        name = (String) in.readObject();
        value = (String) in.readObject();
        // The name and value have to be read first, because the other attributes are applied as
        // setters to this new cookie.
        clientCookie = new HttpCookie(name, value);
        comment = (String) in.readObject();
        clientCookie.setComment(comment);
        commentURL = (String) in.readObject();
        clientCookie.setCommentURL(commentURL);
        domain = (String) in.readObject();
        clientCookie.setDomain(domain);
        maxAge = in.readLong();
        clientCookie.setMaxAge(maxAge);
        path = (String) in.readObject();
        clientCookie.setPath(path);
        portList = (String) in.readObject();
        clientCookie.setPortlist(portList);
        version = in.readInt();
        clientCookie.setVersion(version);
        secure = in.readBoolean();
        clientCookie.setSecure(secure);
        discard = in.readBoolean();
        clientCookie.setDiscard(discard);
    }
}
