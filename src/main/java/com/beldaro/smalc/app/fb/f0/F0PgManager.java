/*
 * Concrete page manager that declares nothing of its own, so all of its behavior comes from
 * AbsF0PageViewManager.
 */
package com.beldaro.smalc.app.fb.f0;

public class F0PgManager extends AbsF0PageViewManager {

}
