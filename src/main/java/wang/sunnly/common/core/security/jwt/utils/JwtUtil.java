/*
 * Creates and reads RS256-signed JWTs whose claims mirror the bean properties of an IJwtInfo
 * object. builder copies readable properties into claims, genJwt adds expiry and signs with an RSA
 * private key, and parserToken verifies with the public key. getJwtInfo reverses builder by
 * writing claims back through the setters of a fresh instance, and the client and user variants
 * turn parse failures into SecurityInvalidException statuses. Keys arrive either as raw bytes or
 * are obtained from a password through RsaKeyHelper.
 */
package wang.sunnly.common.core.security.jwt.utils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.SignatureException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import wang.sunnly.common.core.security.exception.SecurityInvalidException;
import wang.sunnly.common.core.security.jwt.entity.IJwtInfo;
import wang.sunnly.common.core.security.rsa.RsaKeyHelper;
import wang.sunnly.common.core.security.status.SecurityInvalidStatus;
import wang.sunnly.common.core.utils.MarcoDateUtils;

/**
 * Jwt token 生成工具
 */
public class JwtUtil<T extends IJwtInfo> {

    /**
     * Besides sub and jti, uniquename and id also appear as ordinary claims, because they are bean
     * properties like any other.
     */
    public static void builder(JwtBuilder jwtBuilder, IJwtInfo jwtInfo) throws IntrospectionException,
            InvocationTargetException, IllegalAccessException {
        jwtBuilder.setSubject(jwtInfo.getUniquename()).setId(jwtInfo.getId());
        Class<?> beanClass = jwtInfo.getClass();
        BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        for (PropertyDescriptor descriptor : propertyDescriptors) {
            String propertyName = descriptor.getName();
            // Every bean reports a "class" property from getClass(); skipping it keeps the Class
            // object out of the claims.
            if (!StringUtils.equals(propertyName, "class")) {
                Method readMethod = descriptor.getReadMethod();
                Object value = readMethod.invoke(jwtInfo);
                // Null values become "" so the claim is still present; getJwtInfo later passes
                // that "" back to the matching setter.
                jwtBuilder.claim(propertyName, value == null ? "" : value);
            }
        }
        // This issued-at time is what getIssuedLong measures against the current time.
        jwtBuilder.setIssuedAt(new Date()); // 签发时间
    }

    /**
     * JwtToken生成的工具方法
     *
     * @param jwtInfo
     *            中包含当前generateToken的所需两部分内容
     *            ，uniquename中当前Token针对uniquename用户的唯一身份标识 ，id这是一个jwt的唯一标识。
     * @return String 生成的tokenString
     * @throws Exception
     *             例如：非法参数异常，配置经常文件出错，Token加载出错。
     */
    public String genJwt(IJwtInfo jwtInfo, String password) throws Exception {
        // Defaults to 86400 seconds, one day of validity, with the private key taken from the
        // password through getPriKey.
        return genJwt(jwtInfo, getPriKey(password), 86400);
    }

    /**
     * JwtToken生成的工具方法
     *
     * @param jwtInfo
     *            中包含当前generateToken的所需两部分内容
     *            ，uniquename中当前Token针对uniquename用户的唯一身份标识
     *            ，id这是一个jwt的唯一标识。
     * @param secondsExpired
     *            JWT有效时间， 单位秒
     * @return String 生成的tokenString
     * @throws Exception
     *             例如：非法参数异常，配置经常文件出错，Token加载出错。
     */
    public String genJwt(IJwtInfo jwtInfo, String password, int secondsExpired) throws Exception {
        return genJwt(jwtInfo, getPriKey(password), secondsExpired);
    }

    /**
     * JwtToken生成的工具方法
     *
     * @param jwtInfo
     *            中包含当前generateToken的所需两部分内容
     *            ，uniquename中当前Token针对uniquename用户的唯一身份标识
     *            ，id这是一个jwt的唯一标识。
     * @return String 生成的tokenString
     * @throws Exception
     *             例如：非法参数异常，配置经常文件出错，Token加载出错。
     */
    public String genJwt(IJwtInfo jwtInfo, byte[] priKey) throws Exception {
        return genJwt(jwtInfo, priKey, 86400);
    }

    /**
     * JwtToken生成的工具方法
     *
     * @param jwtInfo
     *            中包含当前generateToken的所需两部分内容
     *            ，uniquename中当前Token针对uniquename用户的唯一身份标识
     *            ，id这是一个jwt的唯一标识。
     * @param priKey
     * RSA私钥
     * @param secondsExpired
     *            JWT有效时间， 单位秒
     * @return String 生成的tokenString
     * @throws Exception
     *             例如：非法参数异常，配置经常文件出错，Token加载出错。
     */
    public String genJwt(IJwtInfo jwtInfo, byte[] priKey, int secondsExpired) throws Exception {

        // 有效载荷
        JwtBuilder jwtBuilder = Jwts.builder();
        // builder stamps issued-at as now, and expiry is then now plus secondsExpired; for
        // example, 3600 gives a token valid for one hour.
        builder(jwtBuilder, jwtInfo);

        // 设置超时间时间
        jwtBuilder.setExpiration(DateTime.now().plusSeconds(secondsExpired).toDate());

        // 设置jwt签名算法和私钥
        return jwtBuilder.signWith(SignatureAlgorithm.RS256, new RsaKeyHelper().getPrivateKey(priKey)).compact();
    }

    /**
     * The public key here comes from the password through getPubKey.
     */
    public Jws<Claims> parserToken(String token, String password) throws Exception {
        return parserToken(token, getPubKey(password));
    }

    public Jws<Claims> parserToken(String token, byte[] pubKey) throws Exception {

        // parseClaimsJws verifies the RS256 signature and the expiry; an expired token throws
        // ExpiredJwtException, a bad signature SignatureException, and a null or empty token
        // IllegalArgumentException.
        return Jwts.parser().setSigningKey(new RsaKeyHelper().getPublicKey(pubKey)).parseClaimsJws(token);
    }

    public T getJwtInfo(Class<T> requiredType, String token, String password) throws Exception {
        return getJwtInfo(requiredType, token, getPubKey(password));
    }

    /**
     * Catch order runs from specific to general. Anything not matched earlier, including key
     * bytes that are no key, is reported as forbidden.
     */
    public T getClientJwtInfo(Class<T> requiredType, String token, byte[] pubKey) {
        try {
            return getJwtInfo(requiredType, token, pubKey);
        } catch (ExpiredJwtException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.CLIENT_TOKEN_EXPIRED); // 客户端TOKEN过期
        } catch (SignatureException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.CLIENT_TOKEN_SIGNATURE_ERROR); // 客户端TOKEN签名无效
        } catch (IllegalArgumentException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.CLIENT_TOKEN_ILLEGAL); // 客户端TOKEN非法
        } catch (Exception ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.CLIENT_FORBIDDEN); // 客户端没有权限
        }
    }

    /**
     * Same mapping as getClientJwtInfo, but with USER_ statuses, so callers can tell which kind of
     * token failed.
     */
    public T getUserJwtInfo(Class<T> requiredType, String token, byte[] pubKey) {
        try {
            return getJwtInfo(requiredType, token, pubKey);
        } catch (ExpiredJwtException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.USER_TOKEN_EXPIRED); // 用户TOKEN过期
        } catch (SignatureException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.USER_TOKEN_SIGNATURE_ERROR); // 用户TOKEN签名无效
        } catch (IllegalArgumentException ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.USER_TOKEN_ILLEGAL); // 用户TOKEN非法
        } catch (Exception ex) {
            throw new SecurityInvalidException(SecurityInvalidStatus.USER_FORBIDDEN); // 用户没有权限
        }
    }

    /**
     * requiredType needs an accessible no-argument constructor, otherwise newInstance fails before
     * the token is even parsed.
     */
    public T getJwtInfo(Class<T> requiredType, String token, byte[] pubKey) throws Exception {
        T jwtInfo = requiredType.newInstance();

        Jws<Claims> jwsClaims = parserToken(token, pubKey);
        Claims body = jwsClaims.getBody();
        BeanInfo beanInfo = Introspector.getBeanInfo(requiredType);

        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        for (PropertyDescriptor descriptor : propertyDescriptors) {
            String propertyName = descriptor.getName();
            if (!StringUtils.equals(propertyName, "class")) {
                Method writeMethod = descriptor.getWriteMethod();
                // Properties without a setter are skipped; a property whose claim is absent
                // receives null.
                if (writeMethod != null) {
                    Class<?>[] parameterTypes = writeMethod.getParameterTypes();
                    // Dates are stored as numeric timestamps, so the typed get converts them back
                    // to Date; other values go to the setter as decoded from JSON, so a numeric
                    // claim arrives as an Integer or Long.
                    if (parameterTypes[0].equals(Date.class)) {
                        writeMethod.invoke(jwtInfo, body.get(propertyName, parameterTypes[0]));
                    } else {
                        writeMethod.invoke(jwtInfo, body.get(propertyName));
                    }
                }
            }
        }
        return jwtInfo;
    }

    public long getIssuedLong(String token, byte[] pubKey) {
        // Defaults to measuring the age in minutes.
        return getIssuedLong(token, pubKey, Calendar.MINUTE);
    }

    public long getIssuedLong(String token, byte[] pubKey, int field) {
        try {
            // The token's issued-at time and the current time are passed to MarcoDateUtils.diff
            // with the chosen Calendar field, such as Calendar.MINUTE.
            Date issuedAt = parserToken(token, pubKey).getBody().getIssuedAt();
            // 比较系统时间
            return MarcoDateUtils.diff(issuedAt, new Date(), field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including an expired or badly signed token, ends here with Long.MAX_VALUE,
        // which exceeds any real age.
        return Long.MAX_VALUE;
    }

    /**
     * Both key helpers start from RsaKeyHelper.generateKey(password); this one takes the
     * public-key bytes and getPriKey takes the private-key bytes.
     */
    private byte[] getPubKey(String password) throws IOException, NoSuchAlgorithmException {
        return RsaKeyHelper.getPubKey(RsaKeyHelper.generateKey(password));
    }

    private byte[] getPriKey(String password) throws IOException, NoSuchAlgorithmException {
        return RsaKeyHelper.getPriKey(RsaKeyHelper.generateKey(password));
    }

}
