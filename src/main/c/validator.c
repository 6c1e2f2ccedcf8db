#include <jni.h>
#include <string.h>

static const jbyte secret[10] = {0x4D, 0x49, 0x45, 0x4D, 0x2D, 0x68, 0x73, 0x65, 0x21, 0x3A};

/* FNV-1a, 64 bit */
JNIEXPORT jlong JNICALL Java_ru_hse_miem_validator_Validator_checksum(JNIEnv *env, jclass cls, jbyteArray flag)
{
	jsize len = (*env)->GetArrayLength(env, flag);
	jbyte *data = (*env)->GetByteArrayElements(env, flag, NULL);
	unsigned long long hash = 0xcbf29ce484222325ULL;
	for (jsize i = 0; i < len; i++)
		hash = (hash ^ (unsigned char) data[i]) * 0x100000001b3ULL;
	(*env)->ReleaseByteArrayElements(env, flag, data, JNI_ABORT);
	return (jlong) hash;
}

JNIEXPORT jboolean JNICALL Java_ru_hse_miem_validator_Validator_validateFlag(JNIEnv *env, jclass cls, jbyteArray flag, jlong ck)
{
	jbyte data[sizeof secret];
	if ((*env)->GetArrayLength(env, flag) != sizeof secret)
		return JNI_FALSE;
	(*env)->GetByteArrayRegion(env, flag, 0, sizeof secret, data);
	return memcmp(data, secret, sizeof secret) == 0
			&& ck == Java_ru_hse_miem_validator_Validator_checksum(env, cls, flag);
}
