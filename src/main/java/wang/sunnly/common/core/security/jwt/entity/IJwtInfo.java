/*
 * Serializable token identity: uniquename becomes the subject, id the token id.
 */
package wang.sunnly.common.core.security.jwt.entity;

import java.io.Serializable;

public interface IJwtInfo extends Serializable {
    String getUniquename();

    String getId();

    String getName();
}
