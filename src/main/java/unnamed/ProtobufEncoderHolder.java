/*
 * Builds one shared ProtobufEncoder, set up by EncoderConfig's configurator, when the class is
 * initialized.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtobufEncoderHolder {

    public final static ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(EncoderConfig.configurator).build();
}
