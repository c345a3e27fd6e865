/*
 * A checked exception that carries a numeric status and a message. ApiInvoker uses 400 for
 * requests it fails to build and 500 for response parsing failures.
 */
package io.swagger.client;

/**
 * An HTTP status code and message from a failed call.
 */
public class ApiException extends Exception {
  private int code = 0;
  private String message = null;

  public ApiException() {}

  public ApiException(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  @Override
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
