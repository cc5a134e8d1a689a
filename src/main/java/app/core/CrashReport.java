/*
 * Crash report model made of abstract value classes, each paired with an abstract builder whose
 * concrete class comes from the matching *Value.Builder returned by its static builder() method. A
 * report holds top-level build and identity strings, a platform int, a Device, an App2 and an
 * optional Session. The Session in turn holds app, OS, device and user details and a list of
 * events with nested execution details. Changes go through the with* methods, which take
 * toBuilder(), replace one part and call build() to return a new report rather than setting
 * fields. Every string-to-byte conversion uses the shared UTF-8 charset.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.List;

public abstract class CrashReport {

    /**
     * Single charset for session identifiers and signal UUIDs in both directions; forName("UTF-8")
     * cannot fail, because UTF-8 is a charset every Java platform must support.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Nested classes call this accessor, so encoding and decoding always use the same UTF_8
     * instance.
     */
    public static Charset getCharset() {
        return UTF_8;
    }

    /**
     * Returns a new, empty CrashReportValue builder; callers set the fields they need and then
     * call build().
     */
    public static Builder builder() {
        return new CrashReportValue.Builder();
    }

    public abstract App2 getApp();

    public abstract String getBuildId();

    public abstract String getBuildVersion();

    public abstract String getBundleId();

    public abstract String getDisplayVersion();

    public abstract String getGenerator();

    public abstract String getIdentifier();

    public abstract String getInstallationUuid();

    public abstract Device getDevice();

    /**
     * Platform kept as a plain int code; this class attaches no meaning to particular values.
     */
    public abstract int getPlatform();

    public abstract String getSdkVersion();

    /**
     * May be null: withBuildId, withEvents and withSessionEndFields all test for a missing
     * session, and withDevice deliberately sets it to null.
     */
    public abstract Session getSession();

    /**
     * Expected to return a builder carrying this report's current values. Every with* method
     * starts here, so a field the builder did not carry over would be lost from the rebuilt
     * report.
     */
    public abstract Builder toBuilder();

    /**
     * Keeps the report and session build ids equal. For example, withBuildId("b2") on a report
     * whose session holds "b1" gives a report and session that both hold "b2". Without a session,
     * only the top-level field changes.
     */
    public CrashReport withBuildId(String buildId) {
        Builder builder = toBuilder().setBuildId(buildId);
        if (getSession() != null) {
            builder.setSession(getSession().withBuildId(buildId));
        }
        return builder.build();
    }

    /**
     * A null app returns this same instance unchanged, so callers can pass an optional value
     * without checking it first.
     */
    public CrashReport withApp(App2 app2) {
        return app2 == null ? this : toBuilder().setApp(app2).build();
    }

    /**
     * Events exist only on the session, so a report without one throws IllegalStateException
     * rather than silently dropping the list. The list is handed to the session exactly as given.
     */
    public CrashReport withEvents(List list) {
        if (getSession() != null) {
            return toBuilder().setSession(getSession().withEvents(list)).build();
        }
        throw new IllegalStateException("Reports without sessions cannot have events added to them.");
    }

    /**
     * Replaces only the top-level display version; the session's SessionApp display version is not
     * touched.
     */
    public CrashReport withDisplayVersion(String str) {
        return toBuilder().setDisplayVersion(str).build();
    }

    /**
     * Replaces only the top-level generator string; the session's own generator and generator type
     * stay as they were.
     */
    public CrashReport withGenerator(String str) {
        return toBuilder().setGenerator(str).build();
    }

    /**
     * Setting a device also clears the session, so the rebuilt report carries the new device and
     * no session. Any later withEvents call on it will throw.
     */
    public CrashReport withDevice(Device device) {
        return toBuilder().setSession(null).setDevice(device).build();
    }

    /**
     * Passes end time, crash flag and user id down to Session.withSessionEndFields. With no
     * session, the report is just rebuilt through toBuilder() with nothing changed.
     */
    public CrashReport withSessionEndFields(long endedAt, boolean crashed, String userId) {
        Builder builder = toBuilder();
        if (getSession() != null) {
            builder.setSession(getSession().withSessionEndFields(endedAt, crashed, userId));
        }
        return builder.build();
    }

    /**
     * Session part of a report: start and optional end time, crash flag, generator, app, OS,
     * device, user and the event list. It is created through the SessionBuilder from builder() or
     * toBuilder().
     */
    public static abstract class Session {

        /**
         * Wraps only a user identifier string; withSessionEndFields builds one whenever it
         * receives a non-null user id.
         */
        public static abstract class User {

            public static Builder builder() {
                return new UserValue.Builder();
            }

            public abstract String getIdentifier();

            public static abstract class Builder {

                public abstract User build();

                public abstract Builder setIdentifier(String str);
            }
        }

        /**
         * New session builders start with crashed set to false, so isCrashed has a defined value
         * even if the caller never sets it. withSessionEndFields can later set it to true.
         */
        public static SessionBuilder builder() {
            return new SessionValue.Builder().setCrashed(false);
        }

        public abstract SessionApp getApp();

        public abstract String getBuildId();

        public abstract DeviceInfo getDevice();

        /**
         * Boxed Long, so a session can have no end time until withSessionEndFields supplies one;
         * unboxing a null result into a long would throw.
         */
        public abstract Long getEndedAt();

        /**
         * Raw list of Event objects, replaced as a whole by withEvents rather than appended to.
         */
        public abstract List getEvents();

        public abstract String getGenerator();

        public abstract int getGeneratorType();

        public abstract String getIdentifier();

        public abstract OperatingSystem getOs();

        /**
         * Primitive long, so the start time always has a value, unlike the nullable end time.
         */
        public abstract long getStartedAt();

        public abstract User getUser();

        public abstract boolean isCrashed();

        public abstract SessionBuilder toBuilder();

        /**
         * Encodes getIdentifier() with the shared UTF-8 charset, and a null identifier throws
         * NullPointerException. SessionBuilder.setIdentifierFromUtf8Bytes decodes the same way, so
         * the id "abc" becomes the bytes 97, 98, 99 and decodes back to "abc".
         */
        public byte[] getIdentifierUtf8Bytes() {
            return getIdentifier().getBytes(CrashReport.getCharset());
        }

        /**
         * Session-level half of CrashReport.withBuildId; it returns a rebuilt session with only
         * the build id replaced.
         */
        public Session withBuildId(String str) {
            return toBuilder().setBuildId(str).build();
        }

        /**
         * Replaces the whole event list on a rebuilt session; CrashReport.withEvents calls it only
         * after confirming a session exists.
         */
        public Session withEvents(List list) {
            return toBuilder().setEvents(list).build();
        }

        /**
         * Sets the end time and crash flag every time, but sets the user only for a non-null
         * userId. For example, (5000, true, null) marks the session as crashed at 5000 and keeps
         * whatever user toBuilder carried over.
         */
        public Session withSessionEndFields(long endedAt, boolean crashed, String userId) {
            SessionBuilder builder = toBuilder();
            builder.setEndedAt(endedAt);
            builder.setCrashed(crashed);
            // A null userId must not erase an existing user, so the builder's user is replaced
            // only when a new id is supplied.
            if (userId != null) {
                builder.setUser(User.builder().setIdentifier(userId).build());
            }
            return builder.build();
        }

        /**
         * Application details of a session: development platform and its version, display version,
         * identifier, installation UUID, version and an Identity. The builder declared here has no
         * setter for the Identity.
         */
        public static abstract class SessionApp {

            public static abstract class Identity {

                public abstract String getValue();
            }

            public static abstract class SessionAppBuilder {

                public abstract SessionApp build();

                public abstract SessionAppBuilder setDevelopmentPlatform(String str);

                public abstract SessionAppBuilder setDevelopmentPlatformVersion(String str);

                public abstract SessionAppBuilder setDisplayVersion(String str);

                public abstract SessionAppBuilder setIdentifier(String str);

                public abstract SessionAppBuilder setInstallationUuid(String str);

                public abstract SessionAppBuilder setVersion(String str);
            }

            public static SessionAppBuilder builder() {
                return new SessionAppValue.Builder();
            }

            public abstract String getDevelopmentPlatform();

            public abstract String getDevelopmentPlatformVersion();

            public abstract String getDisplayVersion();

            public abstract String getIdentifier();

            public abstract String getInstallationUuid();

            public abstract Identity getIdentity();

            public abstract String getVersion();
        }

        /**
         * Operating system details of a session: platform int, version, build version and a
         * jailbroken flag, set through OsBuilder.
         */
        public static abstract class OperatingSystem {

            public static abstract class OsBuilder {

                public abstract OperatingSystem build();

                public abstract OsBuilder setBuildVersion(String str);

                public abstract OsBuilder setJailbroken(boolean z);

                public abstract OsBuilder setPlatform(int i);

                public abstract OsBuilder setVersion(String str);
            }

            public static OsBuilder builder() {
                return new OperatingSystemValue.Builder();
            }

            public abstract String getBuildVersion();

            public abstract int getPlatform();

            public abstract String getVersion();

            public abstract boolean isJailbroken();
        }

        /**
         * One entry in a session's event list: a primitive timestamp, a type string, and details,
         * battery info, process and logs, each built by its own builder.
         */
        public static abstract class Event {

            /**
             * Device readings attached to an event. Battery level is a boxed Double, so it can be
             * absent, while velocity, orientation, RAM and disk usage and the proximity flag are
             * primitives that always hold a value.
             */
            public static abstract class BatteryInfo {

                public static abstract class BatteryInfoBuilder {

                    public abstract BatteryInfo build();

                    public abstract BatteryInfoBuilder setBatteryLevel(Double level);

                    public abstract BatteryInfoBuilder setBatteryVelocity(int i);

                    public abstract BatteryInfoBuilder setDiskUsed(long usage);

                    public abstract BatteryInfoBuilder setOrientation(int i);

                    public abstract BatteryInfoBuilder setProximityOn(boolean status);

                    public abstract BatteryInfoBuilder setRamUsed(long capacity);
                }

                public static BatteryInfoBuilder builder() {
                    return new BatteryInfoValue.Builder();
                }

                public abstract Double getBatteryLevel();

                public abstract int getBatteryVelocity();

                public abstract long getDiskUsed();

                public abstract int getOrientation();

                public abstract long getRamUsed();

                public abstract boolean isProximityOn();
            }

            /**
             * Holds a single content string for an event, set through ProcessBuilder.
             */
            public static abstract class Process {

                public static abstract class ProcessBuilder {

                    public abstract Process build();

                    public abstract ProcessBuilder setContent(String str);
                }

                public static ProcessBuilder builder() {
                    return new ProcessValue.Builder();
                }

                public abstract String getContent();
            }

            /**
             * Holds an event's log entries as one raw list, replaced as a whole through
             * LogsBuilder.setEntries.
             */
            public static abstract class Logs {

                public static abstract class LogsBuilder {

                    public abstract Logs build();

                    public abstract LogsBuilder setEntries(List list);
                }

                public static LogsBuilder builder() {
                    return new LogsValue.Builder();
                }

                public abstract List getEntries();
            }

            /**
             * Keyed entry with a string value, a nested Message and a primitive long version.
             */
            public static abstract class Log {

                public static abstract class LogBuilder {

                    public abstract Log build();

                    public abstract LogBuilder setKey(String str);

                    public abstract LogBuilder setValue(String str);

                    public abstract LogBuilder setMessage(Message message);

                    public abstract LogBuilder setVersion(long j);
                }

                /**
                 * Pairs a name with a variant string; it is attached to a Log through
                 * LogBuilder.setMessage.
                 */
                public static abstract class Message {

                    public static abstract class MessageBuilder {

                        public abstract Message build();

                        public abstract MessageBuilder setName(String str);

                        public abstract MessageBuilder setVariant(String str);
                    }

                    public static MessageBuilder builder() {
                        return new MessageValue.Builder();
                    }

                    public abstract String getName();

                    public abstract String getVariant();
                }

                public static LogBuilder builder() {
                    return new LogValue.Builder();
                }

                public abstract String getKey();

                public abstract String getValue();

                public abstract Message getMessage();

                public abstract long getVersion();
            }

            public static EventBuilder builder() {
                return new EventValue.Builder();
            }

            public abstract EventDetails getDetails();

            public abstract BatteryInfo getBatteryInfo();

            public abstract Process getProcess();

            public abstract Logs getLogs();

            public abstract long getTimestamp();

            public abstract String getType();

            /**
             * Returns a builder for deriving a changed copy of this event, in the same way the
             * report and session use toBuilder.
             */
            public abstract EventBuilder toBuilder();

            public static abstract class EventBuilder {

                public abstract Event build();

                public abstract EventBuilder setDetails(EventDetails eventDetails);

                public abstract EventBuilder setBatteryInfo(BatteryInfo batteryInfo);

                public abstract EventBuilder setProcess(Process process);

                public abstract EventBuilder setLogs(Logs logs);

                public abstract EventBuilder setTimestamp(long j);

                public abstract EventBuilder setType(String str);
            }

            /**
             * Structured part of an event: custom attributes, internal keys and processes as raw
             * lists, a nullable Boolean background flag, metadata, execution details and a UI
             * orientation int.
             */
            public static abstract class EventDetails {

                /**
                 * Execution state of an event: a thread, a frame, lists of stacks and binary
                 * images, and exit info typed as App2, the same type CrashReport.getApp returns.
                 */
                public static abstract class ExecutionDetails {

                    /**
                     * Named stack with an importance int and a raw list of frames; Mechanism
                     * records a file, symbol, pc, offset and importance.
                     */
                    public static abstract class Stack {

                        public static abstract class Mechanism {

                            public static abstract class MechanismBuilder {

                                public abstract Mechanism build();

                                public abstract MechanismBuilder setFile(String str);

                                public abstract MechanismBuilder setImportance(int i);

                                public abstract MechanismBuilder setOffset(long j);

                                public abstract MechanismBuilder setPc(long j);

                                public abstract MechanismBuilder setSymbol(String str);
                            }

                            public static MechanismBuilder builder() {
                                return new MechanismValue.Builder();
                            }

                            public abstract String getFile();

                            public abstract int getImportance();

                            public abstract long getOffset();

                            public abstract long getPc();

                            public abstract String getSymbol();
                        }

                        public static abstract class StackBuilder {

                            public abstract Stack build();

                            public abstract StackBuilder setFrames(List list);

                            public abstract StackBuilder setImportance(int i);

                            public abstract StackBuilder setName(String str);
                        }

                        public static StackBuilder builder() {
                            return new StackValue.Builder();
                        }

                        public abstract List getFrames();

                        public abstract int getImportance();

                        public abstract String getName();
                    }

                    /**
                     * A thread record with type, reason, frames and overflow count. getCausedBy
                     * returns another Thread, so records can link into a chain.
                     */
                    public static abstract class Thread {

                        public static abstract class ThreadBuilder {

                            public abstract Thread build();

                            public abstract ThreadBuilder setCausedBy(Thread thread);

                            public abstract ThreadBuilder setFrames(List list);

                            public abstract ThreadBuilder setOverflowCount(int i);

                            public abstract ThreadBuilder setReason(String str);

                            public abstract ThreadBuilder setType(String str);
                        }

                        public static ThreadBuilder builder() {
                            return new ThreadValue.Builder();
                        }

                        public abstract Thread getCausedBy();

                        public abstract List getFrames();

                        public abstract int getOverflowCount();

                        public abstract String getReason();

                        public abstract String getType();
                    }

                    /**
                     * Frame with a primitive long address plus code and name strings, built
                     * through FrameBuilder.
                     */
                    public static abstract class Frame {

                        public static abstract class FrameBuilder {

                            public abstract Frame build();

                            public abstract FrameBuilder setAddress(long j);

                            public abstract FrameBuilder setCode(String str);

                            public abstract FrameBuilder setName(String str);
                        }

                        public static FrameBuilder builder() {
                            return new FrameValue.Builder();
                        }

                        public abstract long getAddress();

                        public abstract String getCode();

                        public abstract String getName();
                    }

                    /**
                     * Record with name, base address, size and a UUID string; the UUID can be set
                     * or read as UTF-8 bytes.
                     */
                    public static abstract class Signal {

                        public static abstract class SignalBuilder {

                            public abstract Signal build();

                            public abstract SignalBuilder setBaseAddress(long j);

                            public abstract SignalBuilder setName(String str);

                            public abstract SignalBuilder setSize(long j);

                            public abstract SignalBuilder setUuid(String str);

                            /**
                             * Decodes the bytes with the shared UTF-8 charset before calling
                             * setUuid; a null array throws NullPointerException from the String
                             * constructor.
                             */
                            public SignalBuilder setUuidFromUtf8Bytes(byte[] bArr) {
                                return setUuid(new String(bArr, CrashReport.getCharset()));
                            }
                        }

                        public static SignalBuilder builder() {
                            return new SignalValue.Builder();
                        }

                        public abstract long getBaseAddress();

                        public abstract String getName();

                        public abstract long getSize();

                        public abstract String getUuid();

                        /**
                         * Unlike Session.getIdentifierUtf8Bytes, this tolerates a missing UUID and
                         * returns null instead of throwing.
                         */
                        public byte[] getUuidUtf8Bytes() {
                            String uuid = getUuid();
                            if (uuid != null) {
                                return uuid.getBytes(CrashReport.getCharset());
                            }
                            return null;
                        }
                    }

                    public static abstract class ExecutionDetailsBuilder {

                        public abstract ExecutionDetails build();

                        public abstract ExecutionDetailsBuilder setExitInfo(App2 app2);

                        public abstract ExecutionDetailsBuilder setBinaryImages(List list);

                        public abstract ExecutionDetailsBuilder setThread(Thread thread);

                        public abstract ExecutionDetailsBuilder setFrame(Frame frame);

                        public abstract ExecutionDetailsBuilder setStacks(List list);
                    }

                    public static ExecutionDetailsBuilder builder() {
                        return new ExecutionDetailsValue.Builder();
                    }

                    public abstract App2 getExitInfo();

                    public abstract List getBinaryImages();

                    public abstract Thread getThread();

                    public abstract Frame getFrame();

                    public abstract List getStacks();
                }

                /**
                 * Process metadata for event details: pid, process name, importance and a
                 * default-process flag, all set through MetadataBuilder.
                 */
                public static abstract class Metadata {

                    public static abstract class MetadataBuilder {

                        public abstract Metadata build();

                        public abstract MetadataBuilder setDefaultProcess(boolean z);

                        public abstract MetadataBuilder setImportance(int i);

                        public abstract MetadataBuilder setPid(int i);

                        public abstract MetadataBuilder setProcessName(String str);
                    }

                    public static MetadataBuilder builder() {
                        return new MetadataValue.Builder();
                    }

                    public abstract int getImportance();

                    public abstract int getPid();

                    public abstract String getProcessName();

                    public abstract boolean isDefaultProcess();
                }

                public static EventDetailsBuilder builder() {
                    return new EventDetailsValue.Builder();
                }

                public abstract List getCustomAttributes();

                public abstract Boolean getBackground();

                public abstract Metadata getMetadata();

                public abstract List getProcesses();

                public abstract ExecutionDetails getExecution();

                public abstract List getInternalKeys();

                public abstract int getUiOrientation();

                /**
                 * Lets callers derive changed event details through a builder instead of mutating
                 * the current object.
                 */
                public abstract EventDetailsBuilder toBuilder();

                public static abstract class EventDetailsBuilder {

                    public abstract EventDetails build();

                    public abstract EventDetailsBuilder setCustomAttributes(List list);

                    public abstract EventDetailsBuilder setBackground(Boolean bool);

                    public abstract EventDetailsBuilder setMetadata(Metadata metadata);

                    public abstract EventDetailsBuilder setProcesses(List list);

                    public abstract EventDetailsBuilder setExecution(ExecutionDetails executionDetails);

                    public abstract EventDetailsBuilder setInternalKeys(List list);

                    public abstract EventDetailsBuilder setUiOrientation(int i);
                }
            }
        }

        /**
         * Its concrete class is SessionValue.Builder. Session.builder() presets crashed to false
         * before returning it, while toBuilder() is expected to carry over existing values.
         */
        public static abstract class SessionBuilder {

            public abstract Session build();

            public abstract SessionBuilder setApp(SessionApp sessionApp);

            public abstract SessionBuilder setBuildId(String str);

            public abstract SessionBuilder setCrashed(boolean z);

            public abstract SessionBuilder setDevice(DeviceInfo deviceInfo);

            /**
             * Accepts a boxed Long, so null can be passed to leave the session without an end
             * time.
             */
            public abstract SessionBuilder setEndedAt(Long l);

            public abstract SessionBuilder setEvents(List list);

            public abstract SessionBuilder setGenerator(String str);

            public abstract SessionBuilder setGeneratorType(int i);

            public abstract SessionBuilder setIdentifier(String str);

            /**
             * Inverse of Session.getIdentifierUtf8Bytes: decodes with the same UTF-8 charset, so
             * bytes from that method give back the original identifier.
             */
            public SessionBuilder setIdentifierFromUtf8Bytes(byte[] bArr) {
                return setIdentifier(new String(bArr, CrashReport.getCharset()));
            }

            public abstract SessionBuilder setOs(OperatingSystem operatingSystem);

            public abstract SessionBuilder setStartedAt(long j);

            public abstract SessionBuilder setUser(User user);
        }

        /**
         * Hardware description for a session: architecture and state ints, core count, RAM and
         * disk space as longs, manufacturer, model, model class and a simulator flag.
         */
        public static abstract class DeviceInfo {

            public static abstract class Builder {

                public abstract DeviceInfo build();

                public abstract Builder setArch(int i);

                public abstract Builder setCores(int i);

                public abstract Builder setDiskSpace(long j);

                public abstract Builder setManufacturer(String str);

                public abstract Builder setModel(String str);

                public abstract Builder setModelClass(String str);

                public abstract Builder setRam(long j);

                public abstract Builder setSimulator(boolean z);

                public abstract Builder setState(int i);
            }

            public static Builder builder() {
                return new DeviceInfoValue.Builder();
            }

            public abstract int getArch();

            public abstract int getCores();

            public abstract long getDiskSpace();

            public abstract String getManufacturer();

            public abstract String getModel();

            public abstract String getModelClass();

            public abstract long getRam();

            public abstract int getState();

            public abstract boolean isSimulator();
        }
    }

    /**
     * Top-level report builder; every setter returns the builder so calls can be chained.
     * withDevice relies on setSession(null) being accepted to drop the session.
     */
    public static abstract class Builder {

        public abstract CrashReport build();

        public abstract Builder setApp(App2 app2);

        public abstract Builder setBuildId(String str);

        public abstract Builder setBuildVersion(String str);

        public abstract Builder setBundleId(String str);

        public abstract Builder setDisplayVersion(String str);

        public abstract Builder setGenerator(String str);

        public abstract Builder setIdentifier(String str);

        public abstract Builder setInstallationUuid(String str);

        public abstract Builder setDevice(Device device);

        public abstract Builder setPlatform(int i);

        public abstract Builder setSdkVersion(String str);

        public abstract Builder setSession(Session session);
    }

    /**
     * Holds an org id and a raw list of files, where each file is a Binary pairing a filename with
     * raw byte contents.
     */
    public static abstract class Device {

        public static abstract class Binary {

            public static abstract class BinaryBuilder {

                public abstract Binary build();

                public abstract BinaryBuilder setContents(byte[] bArr);

                public abstract BinaryBuilder setFilename(String str);
            }

            public static BinaryBuilder builder() {
                return new BinaryValue.Builder();
            }

            public abstract byte[] getContents();

            public abstract String getFilename();
        }

        public static abstract class DeviceBuilder {

            public abstract Device build();

            public abstract DeviceBuilder setFiles(List list);

            public abstract DeviceBuilder setOrgId(String str);
        }

        public static DeviceBuilder builder() {
            return new DeviceValue.Builder();
        }

        public abstract List getFiles();

        public abstract String getOrgId();
    }

    /**
     * Key/value pair type built by GeneratorValue.Builder; the report's own generator field is a
     * plain String, not this type.
     */
    public static abstract class Generator {

        public static abstract class GeneratorBuilder {

            public abstract Generator build();

            public abstract GeneratorBuilder setKey(String str);

            public abstract GeneratorBuilder setValue(String str);
        }

        public static GeneratorBuilder builder() {
            return new GeneratorValue.Builder();
        }

        public abstract String getKey();

        public abstract String getValue();
    }

    /**
     * Process record holding pid, process name, importance, reason code, pss and rss as longs, a
     * timestamp, a trace file string and a list of build ids. It serves both as the report's app
     * and as ExecutionDetails exit info.
     */
    public static abstract class App2 {

        /**
         * Describes a library by architecture, build id and library name, built through
         * OrganizationBuilder.
         */
        public static abstract class Organization {

            public static abstract class OrganizationBuilder {

                public abstract Organization build();

                public abstract OrganizationBuilder setArch(String str);

                public abstract OrganizationBuilder setBuildId(String str);

                public abstract OrganizationBuilder setLibraryName(String str);
            }

            public static OrganizationBuilder builder() {
                return new OrganizationValue.Builder();
            }

            public abstract String getArch();

            public abstract String getBuildId();

            public abstract String getLibraryName();
        }

        public static abstract class Builder {

            public abstract App2 build();

            public abstract Builder setBuildIds(List list);

            public abstract Builder setImportance(int i);

            public abstract Builder setPid(int i);

            public abstract Builder setProcessName(String str);

            public abstract Builder setPss(long j);

            public abstract Builder setReasonCode(int i);

            public abstract Builder setRss(long j);

            public abstract Builder setTimestamp(long j);

            public abstract Builder setTraceFile(String str);
        }

        public static Builder builder() {
            return new App2Value.Builder();
        }

        public abstract List getBuildIds();

        public abstract int getImportance();

        public abstract int getPid();

        public abstract String getProcessName();

        public abstract long getPss();

        public abstract int getReasonCode();

        public abstract long getRss();

        public abstract long getTimestamp();

        public abstract String getTraceFile();
    }
}
