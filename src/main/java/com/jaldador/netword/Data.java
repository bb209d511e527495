/*
 * Generic reply wrapper that pairs a payload of type T with an int code, a time string and a
 * message; ApiService methods parse server replies into it.
 */
package com.jaldador.netword;

public class Data<T> {
    public T data;
    public int code;
    public String time;
    public String message;

    public Data(T data, int code, String time, String message) {
        this.data = data;
        this.code = code;
        this.time = time;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Data{" +
                "data=" + data +
                ", code=" + code +
                ", success=" + time +
                ", message='" + message + '\'' +
                '}';
    }
}
