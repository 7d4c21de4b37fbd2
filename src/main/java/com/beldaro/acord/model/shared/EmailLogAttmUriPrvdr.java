/*
 * Lets callers turn an attachment id into a URI string; implementations choose its form.
 */
package com.beldaro.acord.model.shared;

public interface EmailLogAttmUriPrvdr {
	String getUriString(Long attmId);
}
