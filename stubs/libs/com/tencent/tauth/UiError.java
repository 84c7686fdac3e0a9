// Stand-in for UiError of the QQ Connect SDK (com.tencent.tauth), which no Maven registry serves.
// The app uses it as a type only.
package com.tencent.tauth;

public class UiError {
}
