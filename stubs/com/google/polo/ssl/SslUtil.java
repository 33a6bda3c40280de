/*
 * Stand-in for com.google.polo.ssl.SslUtil of the Polo pairing library: makes the self-signed
 * X.509 v3 certificate that identifies this remote to the TV, built with Bouncy Castle's ASN.1
 * classes and signed SHA256withRSA with the key pair's private key.
 */
package com.google.polo.ssl;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public final class SslUtil {

  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  private SslUtil() {
  }

  /**
   * A certificate for the key pair with the given X.500 name as subject and issuer, valid from a
   * day ago for ten years.
   */
  public static X509Certificate generateX509V3Certificate(KeyPair pair, String name)
      throws GeneralSecurityException {
    try {
      long now = System.currentTimeMillis();
      // Taken as the JDK encodes it: Bouncy Castle's own parser refuses a common name of more than
      // 64 characters, which the remote's long subject names can have.
      X500Name subject = X500Name.getInstance(new X500Principal(name).getEncoded());
      AlgorithmIdentifier algorithm =
          new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);

      V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
      generator.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
      generator.setIssuer(subject);
      generator.setSubject(subject);
      generator.setStartDate(new Time(new Date(now - DAY_MILLIS)));
      generator.setEndDate(new Time(new Date(now + 3650L * DAY_MILLIS)));
      generator.setSignature(algorithm);
      generator.setSubjectPublicKeyInfo(
          SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
      TBSCertificate tbs = generator.generateTBSCertificate();

      Signature signature = Signature.getInstance("SHA256withRSA");
      signature.initSign(pair.getPrivate());
      signature.update(tbs.getEncoded());

      ASN1EncodableVector certificate = new ASN1EncodableVector();
      certificate.add(tbs);
      certificate.add(algorithm);
      certificate.add(new DERBitString(signature.sign()));
      byte[] der = new DERSequence(certificate).getEncoded();

      return (X509Certificate) CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(der));
    } catch (IOException e) {
      throw new GeneralSecurityException("Encoding the certificate failed", e);
    }
  }
}
